package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import z.h_2;
import z.l_2;
import z.n_2;
import z.t_2;
import z.u_2;

/**
 * Static helpers for building 304 responses, reading response bodies through a byte pool and
 * logging responses.
 */
public final class HttpHelper {

    public static class CacheResponse {
        public final String key;
        public final t_2 entry;
        private CacheResponse(String key, t_2 entry) {
            this.key = key;
            this.entry = entry;
        }
    }

    /**
     * Creates a 304 response, adding the cached headers when a cache entry exists.
     */
    public static l_2 createNotModifiedResponse(n_2<?> request, long latency, List<h_2> headers) {
        // Without an entry in request.n, the 304 is built from the given headers alone.
        z.b_2.a_2 entry = request.n;
        if (entry == null) {
            return new l_2(304, null, true, latency, headers);
        }

        // Filter out conflicting headers
        TreeSet<String> headerNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        // Names are kept case-insensitively, so a given "etag" stops a cached "ETag" from being
        // added as well.
        if (!headers.isEmpty()) {
            for (h_2 header : headers) {
                headerNames.add(header.a_5);
            }
        }
        // Given headers come first and always win; cached headers only fill in names not already
        // present.
        List<h_2> responseHeaders = new ArrayList<>(headers);
        List<h_2> cacheHeaders = entry.h;
        // The map entry.g is used only when entry.h is null; a non-null but empty entry.h adds
        // nothing and skips the map.
        if (cacheHeaders != null) {
            if (!cacheHeaders.isEmpty()) {
                for (h_2 header : entry.h) {
                    if (!headerNames.contains(header.a_5)) { // The header hadn't been added before
                        responseHeaders.add(header);
                    }
                }
            }
        } else if (!entry.g.isEmpty()) {
            // fall back to the header map
            for (Map.Entry<String, String> headerEntry : entry.g.entrySet()) {
                if (!headerNames.contains(headerEntry.getKey())) {
                    responseHeaders.add(new h_2(headerEntry.getKey(), headerEntry.getValue()));
                }
            }
        }

        return new l_2(304, entry.a, true, latency, responseHeaders);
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
            ioBuffer = byteArrayPool.getBuffer(1024);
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
                u_2.d("Error occurred when closing InputStream");
            }
            byteArrayPool.returnBuffer(ioBuffer);
            byteArrayOutputStream.close();
        }
    }

    public static void logResponse(long latency, n_2<?> request, byte[] data, int rc) {
        // A response slower than 3000 is logged even when u_2.a is false.
        if (u_2.a || latency > 3000) {
            u_2.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, latency,
                    data != null ? data.length : "null",
                    rc, request.m.b);
        }
    }

}
