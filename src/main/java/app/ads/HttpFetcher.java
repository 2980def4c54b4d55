/*
 * Opens a conditional HTTP request for a URL and returns the response wrapped in an
 * InputStreamCloser, or null on failure; the caller owns the wrapper and must close it. Validators
 * saved by the OfflineResourceCache become If-Modified-Since and If-None-Match headers so the
 * server can answer 304, and the request is tried at most twice.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpFetcher
{
    public final OfflineResourceCache httpClient;
    
    public HttpFetcher(OfflineResourceCache client) {
        this.httpClient = client;
    }
    
    public InputStreamCloser fetchHtml(Context context, String url, Map<String, String> headers, long timeout) {
        // check cache
        boolean notRefresh = true;
        String folder = OfflineWebCache.getCacheDirectory(context);
        // Validators are sent only when a cached file path and saved headers both exist, so
        // without a local copy the request is unconditional.
        String path = OfflineWebCache.getCachedFilePath(folder, url, notRefresh);
        Map responseHeaders = httpClient.readHeaders(url);
        String date = null;
        String tag = null;
        if (path != null && responseHeaders != null) {
            Iterator iter = responseHeaders.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry)iter.next();
                String key = (String)entry.getKey();
                List valueList = (List)entry.getValue();
                // Null or empty value lists are skipped, and only the first value of each
                // validator is used.
                if (valueList == null || valueList.size() == 0) {
                } else {
                    if (key.equalsIgnoreCase("Last-Modified")) {
                        date = (String)valueList.get(0);
                    } else if (key.equalsIgnoreCase("ETag")) {
                        tag = (String)valueList.get(0);
                    }
                }
            }
        }

        HashMap header = new HashMap();
        header.put("Accept", "*/*");
        header.put("Accept-Encoding", "gzip");
        // The long timeout is narrowed to an int read timeout in milliseconds, so 10000L becomes
        // 10000.
        int readTimeout = (int)timeout;
        
        if (headers != null) {
            Iterator iter = headers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry)iter.next();
                String name = (String)e.getKey();
                // Caller headers override the defaults, except User-Agent in any letter case,
                // which is dropped; null names are skipped too.
                if (name != null && !name.equalsIgnoreCase("User-Agent")) {
                    header.put((String)e.getKey(), (String)e.getValue());
                }
            }
        }
        
        if (date != null) {
            header.put("If-Modified-Since", date);
        }
        
        if (tag != null) {
            header.put("If-None-Match", tag);
        }
        
        // max-age=0 asks caches along the way to revalidate with the origin.
        header.put("Cache-Control", "max-age=0");
        
        long startTime = System.currentTimeMillis();
        HttpRequest.HttpResponse<InputStream> response;
        HttpRequest.HttpRequestConfig config = new HttpRequest.HttpRequestConfig(url);
        config.headers = header;
        int maxRetries = 1;
        config.connectTimeout = 10000;
        config.readTimeout = readTimeout;
        // The lock gives each request a distinct id even when loads run concurrently.
        synchronized (HttpRequest.class) {
            config.id = HttpRequest.nextId++;
        }
        try {
            IOException err = null;
            // With maxRetries 1 the loop runs for retries 1 and then 0, giving two attempts; retry
            // is 1 only on the second, so only that attempt is logged.
            for (int retries = Math.max(maxRetries, 0); retries >= 0; --retries) {
                {
                    int retry = maxRetries - retries;
                    if (retry > 0) {
                        Log.e("Http", "seq=" + config.id + " retry count: " + retry);
                    }
                    try {
                        response = new HttpRequest(config).fetchStream();
                        InputStreamCloser closer = new InputStreamCloser(response);
                        UrlUtils.stripQuery(url);
                        System.currentTimeMillis();
                        return closer;
                    } catch (IOException cause) {
                        err = cause;
                        Log.e("Http", "", cause);
                        // InterruptedIOException, which includes socket timeouts, is rethrown at
                        // once instead of retried.
                        if (cause instanceof InterruptedIOException) {
                            throw err;
                        }
                        continue;
                    }
                }
            }
            // Reached only after both attempts threw ordinary IOExceptions; err is the last one.
            throw err;
        } catch (Exception e) {
            Log.e("OfflineFetcher", new StringBuilder().append("download html: ").append(UrlUtils.stripQuery(url)).append(" error , used: ").append((float)(System.currentTimeMillis() - startTime) / 1000.0f).append("s\n").append(e.getLocalizedMessage()).toString());
            return null;
        }
    }
}
