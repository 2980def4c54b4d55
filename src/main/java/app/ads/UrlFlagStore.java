/*
 * Keeps bit flags per host in a shared, lazily created store: setFlags merges new bits into the
 * root-domain entry, and getFlags returns the bits of the first host suffix of a URL whose primary
 * or fallback entry has any bit set.
 */
package app.ads;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UrlFlagStore {
    public static UrlFlagStore instance;
    public final Map<String, Long> flags = new HashMap<>();
    public final Hashtable<String, Long> fallbackFlags = new Hashtable<>();

    /** True when flags hold every bit of flag (a flag of 0 always holds). */
    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) == flag;
    }

    public static UrlFlagStore getInstance() {
        if (instance == null) {
            instance = new UrlFlagStore();
        }
        return instance;
    }

    public long getFlags(String url) {
        String[] hosts = null;
        try {
            URL parsed = new URL(url);
            // Suffixes are checked in the order UrlUtils returns them and the first nonzero
            // combination wins, so bits on later suffixes are not merged in.
            hosts = UrlUtils.getHostSuffixes(parsed);
            int hostsLength = hosts.length;
            for (int i = 0; i < hostsLength; i++) {
                String host = hosts[i];
                long fallback = 0;
                if (this.fallbackFlags.containsKey(host)) {
                    fallback = this.fallbackFlags.get(host);
                }
                long flagsKey = 0;
                if (this.flags.containsKey(host)) {
                    flagsKey = this.flags.get(host).longValue();
                }
                // Both maps are ORed; for example, 0b01 in flags and 0b10 in fallbackFlags give
                // 0b11. A total with the sign bit set is negative, fails the greater-than-zero
                // test and is skipped.
                long totalFlags = flagsKey | fallback;
                if (totalFlags > 0) {
                    return totalFlags;
                }
            }
        } catch(MalformedURLException e) {
            // A malformed URL is printed and treated as having no flags.
            e.printStackTrace();
        }
        Arrays.toString(hosts);
        return 0L;
    }

    public void setFlags(String url, long newFlags) {
        if (TextUtils.isEmpty(url)) return;
        long existing = this.getFlags(url);
        // Bits already found for any matching suffix are folded in, so flags only accumulate; for
        // example, stored 4 plus new 1 stores 5.
        long combined = newFlags | existing;
        Set<String> hosts = UrlUtils.commonTlds;
        String key = null;
        // Only http and https URLs get a key; other schemes and unparsable URIs store nothing.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                key = UrlUtils.getRootDomain(new URI(url));
            } catch(URISyntaxException ignored) {
                // null key
            }
        }
        if (key == null) return;
        this.flags.put(key, combined);
        Objects.toString(this.flags);
    }
}
