/*
 * Performs one HTTP request for a string response as an RxJava Single. subscribe builds the
 * request config from default headers, the app's user agent, the body as a stream, fixed timeouts
 * and a fresh id. It then blocks on fetchString and emits the response or the error. Disposing the
 * subscription cancels the underlying HttpRequest.
 */
package app.ads;

import fenreria.tracker.AdsSdk;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import android.content.Context;


import java.io.ByteArrayInputStream;
import java.util.HashMap;

public final class HttpStringSource implements SingleOnSubscribe<HttpRequest.HttpResponse<String>> {

    public final String url;
    public final String body;

    public HttpStringSource(String url, String body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public void subscribe(final SingleEmitter<HttpRequest.HttpResponse<String>> emitter) {
        String requestUrl = this.url;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Encoding", "gzip");
        // The no-argument getBytes encodes the body with the platform default charset.
        byte[] bytes = body.getBytes();
        ByteArrayInputStream bodyStream;
        if (bytes != null) {
            bodyStream = new ByteArrayInputStream(bytes);
        } else {
            bodyStream = null;
        }

        Context context = AdsSdk.Holder.INSTANCE.getContext();
        if (context != null) {
            String rawUserAgent = UserAgentProvider.getUserAgent(context);
            if (rawUserAgent != null) {
                // HTTP header values are expected to be ASCII, so the user agent is sanitized
                // first; any non-ASCII character becomes '?'.
                String userAgent = AsciiUtils.toAscii(rawUserAgent);
                headers.put("User-Agent", userAgent);
            }
        }

        HttpRequest.HttpRequestConfig requestConfig = new HttpRequest.HttpRequestConfig(null);
        requestConfig.method = 1;
        requestConfig.connectTimeout = 10000;
        requestConfig.readTimeout = 20000;
        requestConfig.url = requestUrl;
        requestConfig.body = null;
        requestConfig.headers = headers;
        requestConfig.inputStream = bodyStream;
        // nextId is a static counter shared across requests, so the read and increment happen
        // under the HttpRequest class lock and concurrent subscriptions do not get the same id.
        synchronized (HttpRequest.class) {
            requestConfig.id = HttpRequest.nextId++;
        }

        final HttpRequest request = new HttpRequest(null);
        request.config = requestConfig;
        Cancellable cancel = new Cancellable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };

        SingleEmitter<HttpRequest.HttpResponse<String>> sub = emitter;
        // The cancellable is registered before the blocking fetch, so a dispose during the request
        // reaches request.cancel().
        sub.setCancellable(cancel);
        try {
            HttpRequest.HttpResponse<String> response = request.fetchString();
            if (!sub.isDisposed()) {
                sub.onSuccess(response);
            }
        } catch (Exception error) {
            if (!sub.isDisposed()) {
                sub.onError(error);
            } else {
                error.printStackTrace();
            }
        }

    }
}
