/*
 * Resolves one sub-resource URL to a local file path for an RxJava observable and emits the pair
 * of URL and path, with a null path when nothing could be obtained; it never emits an error. The
 * stored file is used first when the owning WebResourceCache's done flag is set, then when the
 * entry is unexpired. Otherwise it makes, inline, the same conditional request as
 * HttpFetcher.fetchHtml with an 8-second read timeout and at most two attempts. A 304 reuses the
 * stored file, a readable 2xx body is saved and its path returned, and a request with no response
 * falls back to any stored file.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ResourceLoader implements ObservableOnSubscribe<String[]>
{
    public final ResourceMapper owner;
    public final String url;
    
    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) {
        Thread.currentThread().getName();
        String result = null;
        WebResourceCache cache = owner.loader;
        String url = this.url;
        // done is set by HtmlLoader when the page came from cache, so the stored copy is taken
        // here without checking expiry.
        if (cache.done) {
            File cachedFile = cache.config.findResource(url);
            result = (cachedFile != null) ? cachedFile.getAbsolutePath() : null;
        }
        if (result == null) {
            // Reached when done is false or no file is stored; an unexpired stored file still
            // avoids the network.
            if (!cache.config.isCacheExpired(url)) {
                File cachedFile = cache.config.findResource(url);
                result = (cachedFile != null) ? cachedFile.getAbsolutePath() : null;
            }
            if (result == null) {
                HttpFetcher fetcher = cache.downloader;
                Context context = cache.context;
                // Only the fetcher's httpClient is used below, to read the saved validator
                // headers.
                Objects.requireNonNull(fetcher);
                InputStreamCloser closer = null;
                {
                    String folder = OfflineWebCache.getCacheDirectory(context);
                    String path = OfflineWebCache.getCachedFilePath(folder, url, false);
                    Map headers = fetcher.httpClient.readHeaders(url);
                    String lastModified = null;
                    String eTag = null;
                    // Validators are sent only when a cached path and saved headers both exist;
                    // empty value lists are skipped and the first value wins.
                    if (path != null && headers != null) {
                        Iterator iter = headers.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry e = (Map.Entry)iter.next();
                            String key = (String)e.getKey();
                            List valueList = (List)e.getValue();
                            if (valueList == null || valueList.size() == 0) {
                            } else {
                                if (key.equalsIgnoreCase("Last-Modified")) {
                                    lastModified = (String)valueList.get(0);
                                } else if (key.equalsIgnoreCase("ETag")) {
                                    eTag = (String)valueList.get(0);
                                }
                            }
                        }
                    }
                    HashMap header = new HashMap();
                    header.put("Accept", "*/*");
                    header.put("Accept-Encoding", "gzip");
                    // 8000 ms read timeout, shorter than the 10000 ms the page load uses;
                    // connecting still gets 10000 ms.
                    long timeout = 8000L;
                    if (lastModified != null) {
                        header.put("If-Modified-Since", lastModified);
                    }
                    if (eTag != null) {
                        header.put("If-None-Match", eTag);
                    }
                    header.put("Cache-Control", "max-age=0");
                    long startTime = System.currentTimeMillis();
                    HttpRequest.HttpResponse<InputStream> response;
                    try {
                        HttpRequest.HttpRequestConfig config = new HttpRequest.HttpRequestConfig(url);
                        config.headers = header;
                        int maxRetries = 1;
                        config.connectTimeout = 10000;
                        config.readTimeout = (int)timeout;
                        // The class lock keeps request ids unique across loaders running in
                        // parallel.
                        synchronized (HttpRequest.class) {
                            config.id = HttpRequest.nextId++;
                        }
                        IOException err = null;
                        // maxRetries 1 gives two attempts: retries runs 1 then 0, so the logged
                        // retry count is 1 only on the second.
                        for (int retries = Math.max(maxRetries, 0); retries >= 0; --retries) {
                            {
                                int retry = maxRetries - retries;
                                if (retry > 0) {
                                    Log.e("Http", "seq=" + config.id + " retry count: " + retry);
                                }
                                try {
                                    response = new HttpRequest(config).fetchStream();
                                    closer = new InputStreamCloser(response);
                                    UrlUtils.stripQuery(url);
                                    System.currentTimeMillis();
                                    // break leaves the loop with closer set; closer is null
                                    // afterwards only if every attempt threw.
                                    break;
                                } catch (IOException cause) {
                                    err = cause;
                                    Log.e("Http", "", cause);
                                    // InterruptedIOException, which covers socket timeouts, skips
                                    // the remaining attempt.
                                    if (cause instanceof InterruptedIOException) {
                                        throw err;
                                    }
                                    continue;
                                }
                            }
                        }
                        // All attempts failed.
                        if (closer == null) {
                            // err is the last attempt's exception; the catch below only logs it,
                            // so control reaches the cache fallback.
                            throw err;
                        }
                    } catch (Exception err) {
                        Log.e("OfflineFetcher", new StringBuilder().append("download resource: ").append(UrlUtils.stripQuery(url)).append(" error , used: ").append((float)(System.currentTimeMillis() - startTime) / 1000.0f).append("s\n").append(err.getLocalizedMessage()).toString());
                    }
                    // Without a response, any stored file is used even if expired, and the miss is
                    // logged.
                    if (closer == null) {
                        File cachedFile = cache.config.findResource(url);
                        result = (cachedFile != null) ? cachedFile.getAbsolutePath() : null;
                        if (cachedFile == null) {
                            Log.e("v2", "offlineResource error: response error, cache not found.");
                        }
                    } else {
                        try {
                            response = closer.resource;
                            Map responseHeaders = response.headers;
                            int code = response.code;
                            // 304 confirms the stored file, and its headers are refreshed only
                            // when the file is still there.
                            if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                                File cachedFile = cache.config.findResource(url);
                                result = (cachedFile != null) ? cachedFile.getAbsolutePath() : null;
                                if (result != null) {
                                    cache.config.saveHeaders(url, responseHeaders);
                                } else {
                                    Log.e("v2", "offlineResource error: response 304, cache not found.");
                                }
                            } else if (code >= 200 && code < 300) {
                                byte[] data = null;
                                try {
                                    Object body = response.body;
                                    // Buffer the response.
                                    if (body != null) {
                                        data = com.google.common.io.ByteStreams.toByteArray((InputStream) body);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (data != null) {
                                    cache.config.saveHeaders(url, responseHeaders);
                                    // saveResource returns the stored file's path, which becomes
                                    // the result.
                                    result = cache.config.saveResource(url, data);
                                }
                            }
                        } finally {
                            // The response is closed whatever happens while reading it.
                            closer.close2();
                        }
                    }
                }
            }
        }
        // The URL travels with its path because loaders run in parallel on the io scheduler and
        // may finish in any order.
        String[] data = new String[] { url, result };
        emitter.onNext(data);
        emitter.onComplete();
    }
    
    public ResourceLoader(ResourceMapper mapper, String url) {
        this.owner = mapper;
        this.url = url;
    }
}
