package cache.key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cache.CacheKey;

public final class SignatureCache {
    /**
     * Shared by all callers; ConcurrentHashMap rejects null keys and values.
     */
    public static final ConcurrentMap<String, CacheKey> signatures = new ConcurrentHashMap();
}
