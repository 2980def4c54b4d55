package app.ads;

import android.content.Context;

import app.functional.CancelAction;
import app.operators.CreateSource;
import app.reactive.Emitter;
import app.reactive.OnSubscribe;
import fenreria.tracker.AdsSdk;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Same flow as FormRequestTask, but with no body and the response body returned as an InputStream.
 */
public final class StreamRequestTask implements OnSubscribe<HttpRequest.HttpResponse<InputStream>> {

    public final String url;

    public StreamRequestTask(String url) {
        this.url = url;
    }

    @Override
    public void execute(Emitter<HttpRequest.HttpResponse<InputStream>> emitter) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Encoding", "gzip");
        Context context = AdsSdk.Holder.INSTANCE.getContext();
        if (context != null) {
            String ua = UserAgentProvider.getUserAgent(context);
            if (ua != null) {
                headers.put("User-Agent", AsciiUtils.toAscii(ua));
            }
        }
        HttpRequest.HttpRequestConfig config = new HttpRequest.HttpRequestConfig(null);
        config.method = 1;
        config.connectTimeout = 10000;
        // The read timeout is far above the 20000 used for form requests; the connect timeout is
        // the same.
        config.readTimeout = 601000;
        config.url = url;
        config.body = null;
        config.headers = headers;
        config.proxy = null;
        // The id is taken under the class lock, so concurrent tasks built here never share an id.
        synchronized (HttpRequest.class) {
            config.id = HttpRequest.nextId++;
        }
        HttpRequest request = new HttpRequest(null);
        request.config = config;
        CreateSource.SourceEmitter<HttpRequest.HttpResponse<InputStream>> sourceEmitter = (CreateSource.SourceEmitter) emitter;
        // Registered before fetchStream so disposing can cancel the request while it blocks.
        sourceEmitter.setDisposable(new Canceller(request));
        try {
            HttpRequest.HttpResponse<InputStream> response = request.fetchStream();
            if (!sourceEmitter.isDisposed()) {
                sourceEmitter.onNext(response);
            }
        } catch (Exception e) {
            // After disposal the failure is only printed and never reaches the subscriber.
            if (!sourceEmitter.isDisposed()) {
                sourceEmitter.onError(e);
            } else {
                e.printStackTrace();
            }
        }
    }

    private class Canceller implements CancelAction {

        private final HttpRequest request;

        public Canceller(HttpRequest request) {
            this.request = request;
        }

        @Override
        public void cancel() {
            request.cancel();
        }
    }
}
