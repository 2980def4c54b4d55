package app.network;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringCacheRequest extends Request {

    /**
     * Guards reads of listener in b.
     */
    public final Object lock = new Object();

    @GuardedBy("mLock")
    @Nullable
    public Response.Listener<String> listener;

    /**
     * Creates a new request with the given method, URL and listeners.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener, may be null
     */
    public StringCacheRequest(int method, String url, Response.Listener<String> listener,
                              @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(Object o) {
        // The listener is read under the lock, then called outside it, so the callback never runs
        // while the lock is held.
        String response = (String) o;
        Response.Listener<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the charset named in the headers is unsupported, the body is decoded with the
            // platform default charset instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        Cache.Entry entry = null;
        Map<String, String> headers = response.headers;
        long now = System.currentTimeMillis();

        // With no headers, no entry is built and the parsed string is returned alone.
        if (headers != null) {

            long serverDate = 0;
            long lastModified = 0;
            long serverExpires = 0;
            long softExpire = 0;
            long finalExpire = 0;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;

            String serverEtag;
            String headerValue;

            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                String[] tokens = headerValue.split(",", 0);
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    // no-cache or no-store returns at once with a null entry, so none of the later
                    // headers are read.
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        return Response.success(parsed, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age="; a malformed number is ignored and
                            // leaves maxAge at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate="; a malformed number
                            // leaves it at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            serverEtag = headers.get("ETag");

            // Cache-Control takes precedence over an Expires header, even if both exist and Expires
            // is more restrictive.
            if (hasCacheControl) {
                // Seconds become milliseconds from local time. For example, max-age=60 with
                // stale-while-revalidate=30 gives now+60000 and now+90000. A Cache-Control header
                // with no max-age gives softExpire == now.
                softExpire = now + maxAge * 1000;
                // must-revalidate or proxy-revalidate drops the stale window, so both expiries are
                // equal.
                finalExpire = mustRevalidate
                        ? softExpire
                        : softExpire + staleWhileRevalidate * 1000;
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                // Only the server's Expires minus Date span is used, applied to local time, so
                // clock skew does not matter. For example, a 5-minute gap gives now+300000.
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            }

            // Both expiries stay 0 when neither Cache-Control nor a usable Date and Expires pair
            // is present.
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = serverEtag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }

        return Response.success(parsed, entry);
    }

}
