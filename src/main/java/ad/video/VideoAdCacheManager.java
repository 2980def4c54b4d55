/*
 * Keeps one manager per slot id, which decides when to top up the slot's cache and when to refresh
 * it periodically. AdRegistry fills in loader, cache and config. checkPreload compares the cache
 * size with config.count and posts a type 1 request without a listener to the loader, guarded by
 * the loader's busy flag. Foreground and background events from the SDK lifecycle tracker start
 * and stop the refresh interval, and DownloadListener2 also resumes it after a reported load.
 */
package ad.video;

import android.os.Message;

import app.ads.StringSource;
import app.ads.TrackingInfo;
import app.rx.scheduler.Schedulers;

import fenreria.tracker.ActivityLifecycleTracker;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.ForegroundListener;
import fenreria.tracker.LoaderTimeoutConsumer;

import util.ComparatorUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VideoAdCacheManager {

    /**
     * Guarded by its own monitor in getInstance.
     */
    public static final Map<String, VideoAdCacheManager> INSTANCES = new HashMap<>();
    public final String tag;
    public AdLoader loader;
    public AdCacheList cache;
    /**
     * Starts as a default TrackingInfo and is replaced by AdRegistry when it has one; count sets
     * the cache target and limit sets the refresh period in seconds.
     */
    public TrackingInfo config = new TrackingInfo();

    /**
     * The running refresh interval, or null when stopped; resumeRefresh checks for null.
     */
    public Disposable preloadDisposable;

    /**
     * Registers a foreground listener for every new instance; if the tracker is missing at
     * construction, this instance gets no foreground or background events.
     */
    public VideoAdCacheManager(String slotId) {
        class LifeCycleHandler implements ForegroundListener {

            @Override
            public void onForeground() {
                VideoAdCacheManager.this.checkCache();
                VideoAdCacheManager.this.scheduleRefresh();
            }

            @Override
            public void onBackground() {
                // Going to the background stops the refresh; the next foreground event restarts
                // it.
                if (VideoAdCacheManager.this.preloadDisposable != null) {
                    VideoAdCacheManager.this.preloadDisposable.dispose();
                    VideoAdCacheManager.this.preloadDisposable = null;
                }
            }
        }

        this.tag = "VideoAdCacheManager-" + slotId;
        ActivityLifecycleTracker lifecycle = AdsSdk.Holder.INSTANCE.lifecycleCallbacks;
        if (lifecycle != null) {
            lifecycle.listeners.add(new LifeCycleHandler());
        } else {
            ComparatorUtils.log(this.tag, "init AppLifecycle is null." + slotId);
        }

    }

    /**
     * Walks a copy of the cache and throws a NullPointerException on a null item; with no cache
     * set, it only logs.
     */
    public final void checkCache() {
        if (this.cache == null) {
            ComparatorUtils.log(this.tag, "checkCache, cache not inited");
        } else {
            ArrayList<StringSource> copy = new ArrayList<>(this.cache.items);

            for (StringSource entry : copy) {
                Objects.requireNonNull(entry);
            }
        }
    }

    /**
     * Logs and returns when AdRegistry has not yet set the cache or the loader.
     */
    public void checkPreload() {
        this.checkCache();
        if (this.cache == null) {
            ComparatorUtils.log(this.tag, "checkPreload, cache not inited");
        } else if (this.loader == null) {
            ComparatorUtils.log(this.tag, "checkPreload, loader not inited");
        } else {
            // Example: count 3 with 1 cached item posts one preload; with 3 or more items nothing
            // is posted, and a count of zero or less never posts.
            if (this.cache.getSize() < this.config.count) {
                this.cache.getSize();
                int left = this.config.count;
                AdLoader loader = this.loader;
                // busy stays set from the last post until a load entry without a listener ends, so
                // this call is dropped rather than queued.
                if (loader.busy) {
                    ComparatorUtils.log(loader.tag, "preload, has not finished preload task.");
                } else {
                    loader.busy = true;
                    // The request uses the slot id as key, type 1 and no listener, so nothing on
                    // this path is reported to a caller.
                    RequestQueue.RequestEntry entry = new RequestQueue.RequestEntry(loader.slotId,
                            loader.listener, 1, null);
                    Message message = new Message();
                    message.what = 2;
                    message.obj = entry;
                    loader.handler.sendMessage(message);
                }
            } else {
                this.cache.getSize();
                int max = this.config.count;
            }

        }
    }

    public final void scheduleRefresh() {
        // Does nothing until loader is set. Refresh starts only once an ad has loaded and limit is at
        // least 10 seconds. For example, limit 30 first fires after 30 s, then every 30 s.
        if (this.loader != null && this.loader.adLoaded) {
            if (this.config.limit >= 10) {
                if (this.preloadDisposable != null) {
                    this.preloadDisposable.dispose();
                }
                this.preloadDisposable = Observable.interval(
                                (long) this.config.limit, (long) this.config.limit, TimeUnit.SECONDS, Schedulers.getScheduler())
                        .subscribe(new LoaderTimeoutConsumer(this));
            }
        }
    }

    /**
     * Starts the interval only when none is running and the tracker lists at least one started
     * activity.
     */
    public void resumeRefresh() {
        if (this.preloadDisposable == null) {
            int flag = AdsSdk.DEFAULT_FLAGS;
            ActivityLifecycleTracker lifecycle = AdsSdk.Holder.INSTANCE.lifecycleCallbacks;
            if (lifecycle != null && lifecycle.startedActivities.size() > 0) {
                this.scheduleRefresh();
            }

        }
    }

    /**
     * Creates the manager lazily under a lock on the map, so two threads asking for the same slot
     * get one instance.
     */
    public static VideoAdCacheManager getInstance(String slotId) {
        synchronized (INSTANCES) {
            VideoAdCacheManager instance = INSTANCES.get(slotId);
            if (instance != null) {
                return instance;
            } else {
                instance = new VideoAdCacheManager(slotId);
                INSTANCES.put(slotId, instance);
                return instance;
            }
        }
    }
}
