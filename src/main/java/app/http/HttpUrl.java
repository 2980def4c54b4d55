package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/**
 * A URL made of a scheme, a host, a port and path segments. The path segments are kept
 * percent-decoded, and two URLs are equal when their string forms are equal.
 *
 * <p>Use {@link HttpUrlBuilder} to create instances.
 */
public final class HttpUrl
{

    /**
     * Returns the default port of {@code scheme}: 80 for {@code http}, 443 for {@code https} and -1
     * for any other scheme.
     */
    public static int defaultPort(String scheme)
    {
        // The scheme must not be null. Any scheme other than these two, including upper-case
        // spellings, gets -1.
        if (scheme.equals("http"))
        {
            return 80;
        }
        else if (scheme.equals("https"))
        {
            return 443;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Decodes the percent-encoded range {@code [pos..limit)} of {@code encoded} as UTF-8.
     *
     * <p>Malformed escape sequences are left as they are. The {@code '+'} character is decoded as a
     * space only when {@code plusIsSpace} is true.
     */
    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace)
    {
        // Scans for the first character that needs decoding. If none is found, the substring is
        // returned without building a buffer.
        for (int i = pos; i < limit; )
        {
            char c = encoded.charAt(i);
            if (c == '%' || c == '+' && plusIsSpace)
            {
                // Slow path: the character at i requires decoding!
                Buffer out = new Buffer();
                // The prefix [pos..i) needs no decoding and is copied as it is.
                out.writeUtf8(encoded, pos, i);
                for (; i < limit; )
                {
                    // codePointAt keeps a surrogate pair together, and charCount then advances by
                    // 2 instead of 1.
                    int codePoint = encoded.codePointAt(i);
                    // A '%' needs both hex digits before limit. For example, "%41" gives (4 << 4)
                    // + 1 = 65, written as one byte. Multi-byte escapes are joined back into
                    // characters by readUtf8.
                    if (codePoint == '%' && i + 2 < limit)
                    {
                        int d1 = decodeHexDigit(encoded.charAt(i + 1));
                        int d2 = decodeHexDigit(encoded.charAt(i + 2));
                        // If either digit is not hex, this falls through and the '%' itself is
                        // written out unchanged.
                        if (d1 != -1 && d2 != -1)
                        {
                            out.writeByte((d1 << 4) + d2);
                            // Skips the two hex digits; the next line skips the '%'.
                            i += 2;
                            i += Character.charCount(codePoint);
                            continue;
                        }
                    }
                    else if (codePoint == '+' && plusIsSpace)
                    {
                        out.writeByte(' ');
                        i++;
                        continue;
                    }
                    out.writeUtf8CodePoint(codePoint);
                    i += Character.charCount(codePoint);
                }
                return out.readUtf8();
            }
            i++;
        }

        // Fast path: no characters in [pos..limit) required decoding.
        return encoded.substring(pos, limit);
    }

    /**
     * Null elements stay null. The returned list is unmodifiable, so callers cannot change
     * pathSegments.
     */
    public final List<String> percentDecodeAll(List<String> list, boolean plusIsSpace)
    {
        int size = list.size();
        List<String> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            String s = list.get(i);
            result.add(null != s ? percentDecode(s, 0, s.length(), plusIsSpace) : null);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns 0 to 15 for a hex digit in either case, and -1 for anything else.
     */
    public static int decodeHexDigit(char c)
    {
        if (c >= '0' && c <= '9')
            return c - '0';
        if (c >= 'a' && c <= 'f')
            return c - 'a' + 10;
        if (c >= 'A' && c <= 'F')
            return c - 'A' + 10;
        return -1;
    }

    public final String scheme;
    public final int port;
    public final List<String> pathSegments;

    /** The full string form of this URL. */
    public final String url;

    public HttpUrl(HttpUrlBuilder builder, Object ignored)
    {
        // Decodes empty components; the results are unused.
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);

        this.scheme = builder.scheme;
        // A port of -1 means the scheme's default. For a scheme with no default, the port stays
        // -1.
        this.port = (-1 == builder.port) ? defaultPort(builder.scheme) : builder.port;
        this.pathSegments = percentDecodeAll(builder.encodedPathSegments, false);
        // The url is built from the still-encoded segments. So equals and hashCode compare encoded
        // forms, and two URLs that differ only in escaping are not equal.
        this.url = builder.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(url);
    }

    @Override
    public int hashCode()
    {
        return url.hashCode();
    }

    @Override
    public String toString()
    {
        return url;
    }

    /**
     * A partially-constructed URL holding a scheme, a host, an optional port and encoded path
     * segments.
     */
    public static final class HttpUrlBuilder
    {
        public String scheme;
        public String host;
        public int port = -1;

        public final List<String> encodedPathSegments = new ArrayList<>();

        public HttpUrlBuilder()
        {
            encodedPathSegments.add("");
        }

        @Override
        public String toString()
        {
            StringBuilder result = new StringBuilder();

            result.append(scheme);
            result.append("://");

            // Any colon in the host is taken to mean IPv6, and the host is bracketed. The host
            // must not be null.
            if (host.indexOf(':') != -1)
            {
                // Host is an IPv6 address.
                result.append('[');
                result.append(host);
                result.append(']');
            }
            else
            {
                result.append(host);
            }

            // The port is written only when it differs from the scheme default. For example, https
            // with 443 gives no suffix and https with 8080 gives ":8080". With port -1 and an
            // unknown scheme, both sides are -1 and nothing is added.
            int effectivePort = port != -1 ? port : defaultPort(scheme);
            if (effectivePort != defaultPort(scheme))
            {
                result.append(':');
                result.append(effectivePort);
            }

            for (int i = 0, size = encodedPathSegments.size(); i < size; i++)
            {
                result.append('/');
                result.append(encodedPathSegments.get(i));
            }

            return result.toString();
        }
    }
}
