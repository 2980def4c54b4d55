package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;

/**
 * Static helpers for building 304 responses, reading response bodies through a byte pool and
 * logging responses.
 */
public final class HttpHelper {

    public static class CacheResponse {
        public final String key;
        public final Cache.Entry entry;
        private CacheResponse(String key, Cache.Entry entry) {
            this.key = key;
            this.entry = entry;
        }
    }

    /**
     * Creates a 304 response, adding the cached headers when a cache entry exists.
     */
    public static NetworkResponse createNotModifiedResponse(Request<?> request, long latency, List<Header> headers) {
        // Without an entry in request.n, the 304 is built from the given headers alone.
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(304, null, true, latency, headers);
        }

        // Filter out conflicting headers
        TreeSet<String> headerNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        // Names are kept case-insensitively, so a given "etag" stops a cached "ETag" from being
        // added as well.
        if (!headers.isEmpty()) {
            for (Header header : headers) {
                headerNames.add(header.getName());
            }
        }
        // Given headers come first and always win; cached headers only fill in names not already
        // present.
        List<Header> responseHeaders = new ArrayList<>(headers);
        List<Header> cacheHeaders = entry.allResponseHeaders;
        // The map entry.responseHeaders is used only when entry.allResponseHeaders is null; a non-null but empty entry.allResponseHeaders adds
        // nothing and skips the map.
        if (cacheHeaders != null) {
            if (!cacheHeaders.isEmpty()) {
                for (Header header : entry.allResponseHeaders) {
                    if (!headerNames.contains(header.getName())) { // The header hadn't been added before
                        responseHeaders.add(header);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            // fall back to the header map
            for (Map.Entry<String, String> headerEntry : entry.responseHeaders.entrySet()) {
                if (!headerNames.contains(headerEntry.getKey())) {
                    responseHeaders.add(new Header(headerEntry.getKey(), headerEntry.getValue()));
                }
            }
        }

        return new NetworkResponse(304, entry.data, true, latency, responseHeaders);
    }

    /**
     * Reads the whole stream into a new array. byteSize only sizes the first pooled buffer; the
     * stream is always closed, even on failure.
     */
    public static byte[] readInputStream(InputStream inputStream, int byteSize, ByteArrayPool byteArrayPool) throws IOException {
        PooledByteArrayOutputStream byteArrayOutputStream = new PooledByteArrayOutputStream(byteArrayPool, byteSize);
        byte[] ioBuffer = null;
        try {
            // Copying happens in 1024-byte chunks through one pooled buffer.
            ioBuffer = byteArrayPool.getBuf(1024);
            int count;
            while ((count = inputStream.read(ioBuffer)) != -1) {
                byteArrayOutputStream.write(ioBuffer, 0, count);
            }
            // toByteArray copies the bytes out before the finally block returns the backing buffer
            // to the pool.
            return byteArrayOutputStream.toByteArray();
        } finally {
            // A failure to close is logged, not thrown, so it cannot hide the result or the
            // original exception.
            try {
                inputStream.close();
            } catch (IOException io) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            byteArrayPool.returnBuf(ioBuffer);
            byteArrayOutputStream.close();
        }
    }

    public static void logResponse(long latency, Request<?> request, byte[] data, int rc) {
        // A response slower than 3000 is logged even when u_2.a is false.
        if (VolleyLog.DEBUG || latency > 3000) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, latency,
                    data != null ? data.length : "null",
                    rc, request.getRetryPolicy().getCurrentRetryCount());
        }
    }

}
