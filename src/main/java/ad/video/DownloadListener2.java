/*
 * Finishes one media download started by drainLoadQueue. With a listener, it reports the loaded
 * item and resumes the slot's periodic refresh. Without one, it treats the download as background
 * caching and updates the slot cache. In both cases the entry leaves the pending downloads and the
 * next load is scheduled.
 */
package ad.video;

import android.text.TextUtils;

import app.ads.ResourceCacheManager;
import app.ads.StringSource;

import util.ComparatorUtils;

import java.util.Iterator;

public class DownloadListener2 implements ResourceCacheManager.DownloadCallback {
    public final AdLoader loader;
    public final AdListener2 listener;
    public final EntryQueue.Entry entry;

    public DownloadListener2(AdLoader loader, AdListener2 listener, EntryQueue.Entry entry) {
        this.loader = loader;
        this.listener = listener;
        this.entry = entry;
    }

    @Override
    public void onSuccess(String srcUrl, String cachePath) {
        if (this.listener != null) {
            this.listener.onAdLoaded(this.entry.loadItem);
            // Setting this flag lets scheduleRefresh start the refresh interval.
            this.loader.adLoaded = true;
            VideoAdCacheManager.getInstance(this.loader.slotId).resumeRefresh();
        } else {
            // Clearing busy before checkPreload below lets that call post the next background
            // preload.
            this.loader.busy = false;
            if (this.entry.item != null) {
                StringSource item = this.entry.item;
                AdCacheList cacheList = this.loader.cache;
                Iterator iterator = cacheList.items.iterator();

                // replace an older cache entry with the same value
                while (iterator.hasNext()) {
                    StringSource cached = (StringSource) iterator.next();
                    if (TextUtils.equals(cached.getValue(), item.getValue())) {
                        iterator.remove();
                        break;
                    }
                }

                // Appended at the tail, so the cache holds one item per value with the newest
                // last; for example, cached [a, b] plus a new a becomes [b, a].
                cacheList.items.add(item);
            }
        }

        // May start another preload while the cache holds fewer items than the configured count.
        VideoAdCacheManager.getInstance(this.loader.slotId).checkPreload();
        this.loader.pendingLoads.remove(this.entry);
        this.loader.scheduleLoadRetry();
    }

    /**
     * On failure the cache is left unchanged and no preload check runs.
     */
    @Override
    public void onFailure(String error) {
        ComparatorUtils.log(this.loader.tag, "download error; " + error);
        if (this.listener != null) {
            String message = "Video download error.";
            this.listener.onAdFailure(new AdError2(5008, message, 0));
        } else {
            this.loader.busy = false;
        }

        this.loader.pendingLoads.remove(this.entry);
        this.loader.scheduleLoadRetry();
    }
}
