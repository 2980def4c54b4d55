/*
 * Runs a blocking HTTP call as an RxJava Single and emits the response with its body still an
 * unread InputStream. subscribe builds the same default headers as FormRequestTask and sends no
 * body. It takes a fresh request id under the HttpRequest class lock and registers a Canceller
 * before it blocks in fetchStream.
 */
package app.ads;

import android.content.Context;

import fenreria.tracker.AdsSdk;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class StreamRequestTask implements SingleOnSubscribe<HttpRequest.HttpResponse<InputStream>> {

    public final String url;

    public StreamRequestTask(String url) {
        this.url = url;
    }

    @Override
    public void subscribe(SingleEmitter<HttpRequest.HttpResponse<InputStream>> emitter) {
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
        // The read timeout here is 601000, against 20000 in FormRequestTask.
        config.readTimeout = 601000;
        config.url = url;
        config.body = null;
        config.headers = headers;
        config.proxy = null;
        synchronized (HttpRequest.class) {
            config.id = HttpRequest.nextId++;
        }
        HttpRequest request = new HttpRequest(null);
        request.config = config;
        SingleEmitter<HttpRequest.HttpResponse<InputStream>> sourceEmitter = emitter;
        Canceller canceller = new Canceller(request);
        sourceEmitter.setCancellable(canceller);
        try {
            HttpRequest.HttpResponse<InputStream> response = request.fetchStream();
            if (!sourceEmitter.isDisposed()) {
                // The body is read after delivery, and RxJava 2 runs the cancellable once the value
                // is delivered, so from here on it leaves the connection open.
                canceller.answered = true;
                sourceEmitter.onSuccess(response);
            }
        } catch (Exception e) {
            // A failure after disposal is printed rather than emitted, which keeps it away from
            // RxJava's global error handler.
            if (!sourceEmitter.isDisposed()) {
                sourceEmitter.onError(e);
            } else {
                e.printStackTrace();
            }
        }
    }

    private class Canceller implements Cancellable {

        private final HttpRequest request;
        /**
         * Set on the subscribing thread just before onSuccess; once it is true, cancel no longer
         * aborts the request.
         */
        private boolean answered;

        public Canceller(HttpRequest request) {
            this.request = request;
        }

        @Override
        public void cancel() {
            if (!answered) request.cancel();
        }
    }
}
