/*
 * Runs a blocking HTTP call with a URL-encoded form body when subscribed to as an RxJava Single,
 * and emits the string response or the failure. subscribe encodes params and builds default
 * headers, adding an ASCII User-Agent when the SDK context is available. It then fills an
 * HttpRequest config with a fresh id and registers a Canceller, so disposal reaches
 * HttpRequest.cancel while fetchString blocks.
 */
package app.ads;

import android.content.Context;

import fenreria.tracker.AdsSdk;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FormRequestTask implements SingleOnSubscribe<HttpRequest.HttpResponse<String>> {

    public final String url;
    /**
     * A raw map whose keys and values are cast to String when encoded; null means the request has
     * no body.
     */
    public final Map params;

    public FormRequestTask(String url, Map params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public void subscribe(SingleEmitter<HttpRequest.HttpResponse<String>> emitter) throws UnsupportedEncodingException {
        String bodyStr = null;
        Map params = this.params;
        if (params != null) {
            // Flattens the entries into key, value pairs in the map's iteration order, and that
            // order sets the field order in the body.
            String[] keysValues = new String[params.size() * 2];
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
                keysValues[i++] = (String) entry.getKey();
                keysValues[i++] = (String) entry.getValue();
            }
            int size = keysValues.length;
            StringBuilder value = new StringBuilder(1024);
            for (int j = 0; j < size; j += 2) {
                if (j != 0) {
                    value.append("&");
                }
                // Each side is encoded as UTF-8 by URLEncoder, so entries a to "x y" and b to null
                // give a=x+y&b=, in iteration order; null values become empty strings.
                value.append(URLEncoder.encode(keysValues[j], "UTF-8")).append("=").append(URLEncoder.encode(keysValues[j + 1] == null ? "" : keysValues[j + 1], "UTF-8"));
            }
            bodyStr = value.toString();
        }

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
        config.readTimeout = 20000;
        config.url = url;
        config.body = bodyStr;
        config.headers = headers;
        config.proxy = null;
        // The id counter is static and shared with other tasks, so the class lock guards the
        // increment and gives each request its own id.
        synchronized (HttpRequest.class) {
            config.id = HttpRequest.nextId++;
        }
        HttpRequest request = new HttpRequest(null);
        request.config = config;
        // The canceller is registered before the blocking fetch so that disposing can abort a
        // request already in flight.
        SingleEmitter<HttpRequest.HttpResponse<String>> sourceEmitter = emitter;
        sourceEmitter.setCancellable(new Canceller(request));
        try {
            HttpRequest.HttpResponse<String> response = request.fetchString();
            // After disposal the result is discarded. An error is printed instead of passed to
            // onError, since RxJava 2 would send an undeliverable error to its global handler.
            if (!sourceEmitter.isDisposed()) {
                sourceEmitter.onSuccess(response);
            }
        } catch (Exception e) {
            if (!sourceEmitter.isDisposed()) {
                sourceEmitter.onError(e);
            } else {
                e.printStackTrace();
            }
        }
    }

    private class Canceller implements Cancellable {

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
