/*
 * Keeps one cache list and one loader per slot id, each created on first request, and publishes
 * them to that slot's VideoAdCacheManager so the manager can count the cache and post preloads.
 * The maps are held as Object fields and cast on each access.
 */
package ad.video;

import app.ads.TrackingInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The slots' caches and loaders, made on first use and shared by every controller.
 */
public class AdRegistry {
    public final Object owner;
    public final Object cachesByKey;
    public final Object loadersByKey;
    public Object config;

    public AdRegistry(AdParser source, TrackingInfo config) {
        this.cachesByKey = new HashMap<>();
        this.loadersByKey = new HashMap<>();
        this.owner = source;
        this.config = config;
    }

    /**
     * Also hands a new list to the slot's manager, so checkCache and checkPreload can see it.
     */
    public synchronized AdCacheList getCache(String slotId) {
        AdCacheList cacheList = (AdCacheList) ((Map) this.cachesByKey).get(slotId);
        if (cacheList == null) {
            cacheList = new AdCacheList();
            ((Map) this.cachesByKey).put(slotId, cacheList);
            VideoAdCacheManager.getInstance(slotId).cache = cacheList;
        }

        return cacheList;
    }

    /**
     * A new loader gets this slot's cache (the nested synchronized call takes the same lock
     * again). When config is non-null, it replaces the manager's config.
     */
    public synchronized AdLoader getLoader(String slotId) {
        AdLoader loader = (AdLoader) ((Map) this.loadersByKey).get(slotId);
        if (loader == null) {
            AdParser source = (AdParser) this.owner;
            loader = new AdLoader(slotId, source);
            loader.cache = this.getCache(slotId);
            ((Map) this.loadersByKey).put(slotId, loader);
            if (this.config != null) {
                VideoAdCacheManager.getInstance(slotId).config = (TrackingInfo) this.config;
            }

            VideoAdCacheManager.getInstance(slotId).loader = loader;
        }

        return loader;
    }
}
