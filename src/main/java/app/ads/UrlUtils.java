/*
 * Static helpers that compare, trim and split URLs and host names. urlsMatch relies on
 * stripTrailingSlash and equalOrBothEmpty, so null versus empty parts, a trailing path slash,
 * letter case in scheme and host, and an implicit default port don't cause a mismatch.
 * getRootDomain and getHostSuffixes derive dotted domain suffixes from a host and return IPv4
 * hosts unchanged.
 */
package app.ads;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * getRootDomain keeps prepending labels while they are in this set and stops at the first
     * label that is not.
     */
    public static final Set<String> commonTlds = new HashSet(Arrays.asList(new String[]{"com", "org", "net", "edu", "gov", "mil", "aero", "biz", "coop", "info", "museum", "name", "pro"}));
    public static Pattern ipv4Pattern = Pattern.compile("(\\d{1,3}\\.){3}(\\d{1,3})");

    /**
     * Example: a URL with an upper-case host, explicit port 80 and path /a/ matches the same URL
     * with a lower-case host, no port and path /a.
     */
    public static boolean urlsMatch(String actualUrl, String expectedUrl) {
        if (equalOrBothEmpty(actualUrl, expectedUrl)) {
            return true;
        }
        if (actualUrl == null || expectedUrl == null) {
            return false;
        }
        // Decoding errors are ignored and the raw string is kept; a URL that still won't parse
        // makes the result false.
        try {
            actualUrl = URLDecoder.decode(actualUrl);
        } catch (Exception e) {

        }
        try {
            URL actual = new URL(actualUrl);
            try {
                expectedUrl = URLDecoder.decode(expectedUrl);
            } catch (Exception e2) {

            }
            try {
                URL expectedURL = new URL(expectedUrl);
                // Fragment and query must both match exactly, with null and empty counted as
                // equal, before protocol, path, port and host are compared.
                if (equalOrBothEmpty(actual.getRef(), expectedURL.getRef()) && equalOrBothEmpty(actual.getQuery(), expectedURL.getQuery())) {
                    if (actual.getProtocol() != expectedURL.getProtocol()) {
                        if (actual.getProtocol() == null || !actual.getProtocol().equalsIgnoreCase(expectedURL.getProtocol())) {
                            return false;
                        }
                    }
                    String actualPath = stripTrailingSlash(actual.getPath());
                    String expectedPath = stripTrailingSlash(expectedURL.getPath());
                    // A path mismatch falls through to the final return false.
                    if (actualPath == expectedPath || (actualPath != null && actualPath.equals(expectedPath))) {
                        // An omitted port is replaced by the protocol's default, so an explicit
                        // 443 on https equals no port.
                        int actualPort = actual.getPort() != -1 ? actual.getPort() : actual.getDefaultPort();
                        int expectedPort = expectedURL.getPort() != -1 ? expectedURL.getPort() : expectedURL.getDefaultPort();
                        if (actualPort != expectedPort) {
                            return false;
                        }
                        if ((actual.getHost() != null && expectedURL.getHost() != null && actual.getHost().equalsIgnoreCase(expectedURL.getHost())) || (actual.getHost() == null && expectedURL.getHost() == null)) {
                            return true;
                        }
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (MalformedURLException e3) {
                return false;
            }
        } catch (MalformedURLException e4) {

        }
        return false;
    }

    /**
     * Needs a URI with a host, since the host goes straight to the matcher. Walks labels from the
     * right, prepending each one and stopping at the first not in commonTlds: a.b.com gives
     * .b.com, org.net, whose labels are all listed, gives .org.net, and a single label x gives .x.
     */
    public static String getRootDomain(URI uri) {
        String baseDomain = uri.getHost();
        if (ipv4Pattern.matcher(baseDomain).matches()) {
            return baseDomain;
        }
        String[] parts = baseDomain.split("\\.");
        if (parts.length < 2) {
            return "." + baseDomain;
        }
        StringBuilder sb = new StringBuilder();
        sb.insert(0, parts[parts.length - 1]);
        sb.insert(0, ".");
        for (int i = parts.length - 2; i >= 0; i--) {
            sb.insert(0, parts[i]);
            sb.insert(0, ".");
            if (!commonTlds.contains(parts[i])) {
                return sb.toString();
            }
        }
        return "." + baseDomain;
    }

    public static String[] getHostSuffixes(URL url) {
        String host = url.getHost();
        if (ipv4Pattern.matcher(host).matches()) {
            return new String[]{host};
        }
        String[] parts = host.split("\\.");
        ArrayList<String> domains = new ArrayList();
        int i = 0;
        while (i < parts.length) {
            if (!(i == 0 && "www".equals(parts[i]))) {
                StringBuilder sb = new StringBuilder();
                int j = i;
                while (j < parts.length) {
                    sb.append(".").append(parts[j]);
                    j++;
                }
                domains.add(sb.toString());
            }
            i++;
        }
        return (String[]) domains.toArray(new String[domains.size()]);
    }

    /**
     * Cuts at the first ?, which also drops any fragment after it; a ? at index 0 is left in
     * place.
     */
    public static String stripQuery(String url) {
        if (url == null) {
            return url;
        }
        int queryMark = url.indexOf("?");
        if (queryMark > 0) {
            return url.substring(0, queryMark);
        }
        return url;
    }

    /**
     * Removes only one trailing slash: a// becomes a/, and / becomes empty.
     */
    public static String stripTrailingSlash(String url) {
        if (url == null) {
            return url;
        }
        int lastSlash = url.lastIndexOf("/");
        if (lastSlash < 0 || lastSlash != url.length() - 1) {
            return url;
        }
        return url.substring(0, url.lastIndexOf("/"));
    }

    /**
     * Null and empty count as equal, so (null, "") is true while (null, "x") is false.
     */
    public static boolean equalOrBothEmpty(String a, String b) {
        if (a == b) {
            return true;
        }
        if (a != null && a.equals(b)) {
            return true;
        }
        int aLen = 0;
        int bLen = 0;
        if (a != null) {
            aLen = a.length();
        }
        if (b != null) {
            bLen = b.length();
        }
        if (aLen == 0 && bLen == 0) {
            return true;
        }
        return false;
    }
}
