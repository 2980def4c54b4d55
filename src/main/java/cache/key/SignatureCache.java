/*
 * Process-wide, thread-safe map from a string to a Glide Key, shared through the static signatures
 * field.
 */
package cache.key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class SignatureCache {
    public static final ConcurrentMap<String, Key> signatures = new ConcurrentHashMap();
}
