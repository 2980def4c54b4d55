/*
 * Produces a page's HTML bytes for an RxJava observable. An unexpired cached copy is used first;
 * otherwise the owning WebResourceCache's HttpFetcher makes a conditional request with a 10-second
 * read timeout. A 304, a failed request or an unreadable body falls back to cached bytes, while a
 * readable 2xx body is saved with its headers and recorded as the cache's HTML entry. The shared
 * done flag is set only when cached bytes are served, and ResourceLoader reads it to prefer stored
 * sub-resources. Subscribers get the bytes or an IOException, then completion.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class HtmlLoader implements ObservableOnSubscribe<byte[]> {
    public final WebResourceCache owner;
    public final String url;
    
    @Override
    public void subscribe(ObservableEmitter<byte[]> emitter) {
        Thread.currentThread().getName();
        byte[] htmlBytes = null;
        WebResourceCache cache = owner;
        String url = this.url;
        // The assignment inside the condition keeps the loaded bytes; if the entry is unexpired
        // but its bytes are missing, the request is made anyway.
        if (!cache.config.isCacheExpired(url) && (htmlBytes = cache.loadCachedBytes(url)) != null) {
            cache.done = true;
        } else {
            InputStreamCloser closer = cache.downloader.fetchHtml(cache.context, url, null, 10000L);
            // fetchHtml gives null after its attempts fail, so any stored copy is served even if
            // expired.
            if (closer == null) { 
                htmlBytes = cache.loadCachedBytes(url);
                if (htmlBytes != null) {
                    cache.done = true;
                }
            } else {
                try {
                    HttpRequest.HttpResponse<InputStream> response = closer.resource;
                    Map headers = response.headers;
                    int code = response.code;
                    // 304 keeps the stored copy: its headers are refreshed and the HTML entry's
                    // update time is set to now, but only when the bytes still load.
                    if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        htmlBytes = cache.loadCachedBytes(url);
                        if (htmlBytes != null) {
                            cache.done = true;
                            cache.config.saveHeaders(url, headers);
                            cache.cache.getHtml().setUpdateTime(System.currentTimeMillis());
                        }
                    } else if (code >= 200 && code < 300) {
                        boolean readFailed = false;
                        try {
                            htmlBytes = null;
                            Object body = response.body;
                            // Buffer the response.
                            if (body != null) {
                                htmlBytes = com.google.common.io.ByteStreams.toByteArray((InputStream) body);
                            }
                        } catch (IOException e) {
                            htmlBytes = null;
                            readFailed = true;
                            e.printStackTrace();
                        }
                        // A 2xx with a null body and no read error ends the same way, as an error.
                        if (htmlBytes != null) {
                            cache.config.saveHeaders(url, headers);
                            String path = cache.config.saveResource(url, htmlBytes);
                            OfflineConfig.AssetConfig html = new OfflineConfig.AssetConfig();
                            html.setUrl(url);
                            html.setPath(path);
                            html.setResponseTime(System.currentTimeMillis());
                            html.setUpdateTime(System.currentTimeMillis());
                            cache.cache.setHtml(html);
                        } else if (readFailed) {
                            // The body could not be read, so the cached copy is served instead.
                            htmlBytes = cache.loadCachedBytes(url);
                            if (htmlBytes != null) {
                                cache.done = true;
                            }
                        }
                    }
                } finally {
                    closer.close2();
                }
            }
        }
        if (htmlBytes != null) {
            emitter.onNext(htmlBytes);
        } else {
            IOException error = new IOException("html null");
            emitter.onError(error);
        }
        emitter.onComplete();
    }
    
    public HtmlLoader(WebResourceCache cache, String url) {
        this.owner = cache;
        this.url = url;
    }
}
