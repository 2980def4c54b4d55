/*
 * Coordinates offline caching of web pages. The constructor builds the config store, the resource
 * cache and the HTTP fetcher, wires them together and starts an OfflinePrefetcher; getInstance
 * keeps one shared manager. prefetchHtml downloads a page and its resources through an RxJava
 * chain on I/O threads. startFreeCache removes stale cached files once the stored configs have
 * loaded.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.rx.scheduler.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public class OfflineManager {
    public OfflineConfigManager cacheStore;
    public OfflineResourceCache fetcher;
    public HttpFetcher resourceStore;
    public Context appContext;
    /**
     * configsReady gates startFreeCache; waitingForConfigs records a request made before that.
     */
    public boolean configsReady;
    public boolean waitingForConfigs;
    /**
     * Keys are URLs without their query, so two URLs that differ only in the query count as one
     * fetch.
     */
    public Set<String> fetchingUrls = Collections.synchronizedSet(new HashSet<>());
    public static OfflineManager instance;

    public OfflineManager(Context context) {
        this.appContext = context.getApplicationContext();
        cacheStore = new OfflineConfigManager(appContext);
        fetcher = new OfflineResourceCache(appContext, cacheStore);
        resourceStore = new HttpFetcher(fetcher);
        cacheStore.listener = new ConfigReadyListener(this);

        // OfflinePrefetcher gets null unless the context passed in is the Application itself.
        Application application = (context instanceof Application) ? (Application) context : null;
        new OfflinePrefetcher(application, this, cacheStore);
    }

    /**
     * Lazily creates the shared manager. Only the application context is kept, but the first
     * caller's context also decides what the prefetcher receives.
     */
    public static OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
        }
        return instance;
    }

    public void startFreeCache() {
        // Before configs load, the request is only recorded in waitingForConfigs and run once they
        // are (onConfigsReady).
        if (!configsReady) {
            Log.w("OfflineManager", "startFreeCache error, configs not loaded.");
            waitingForConfigs = true;
            return;
        }

        waitingForConfigs = false;

        // Frees the cache of the files no page's config names any more.
        Completable.fromAction(fetcher::removeStaleFiles)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.getScheduler())
                .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public void onConfigsReady() {
        startFreeCache();
    }

    /** Tells the manager that the stored configs are loaded. */
    public static class ConfigReadyListener implements OfflineConfigManager.ConfigListener {
        public final OfflineManager offlineManager;

        public ConfigReadyListener(OfflineManager offlineManager) {
            this.offlineManager = offlineManager;
        }
    }

    /**
     * Skips a URL that is already in fetchingUrls. In that case the callback must be an
     * OfflinePrefetcher.PrefetchCallback, and it is told to move on to its remaining pages so its
     * queue keeps going.
     */
    public void prefetchHtml(String url, WebResourceCache.Callback callback) {
        if (url != null && fetchingUrls.contains(UrlUtils.stripQuery(url))) {
            Log.e("OfflineManager", "prefetchHtml skip: " + url + ", already fetching.");

            if (callback != null) {
                OfflinePrefetcher.PrefetchCallback prefetchCallback = (OfflinePrefetcher.PrefetchCallback) callback;
                System.currentTimeMillis();
                prefetchCallback.prefetcher.downloadPages(prefetchCallback.remaining);
            }
            return;
        }

        if (url != null) {
            // Marking the URL before the chain starts sends a second call for the same page into
            // the skip branch.
            fetchingUrls.add(UrlUtils.stripQuery(url));
        }

        // Each call gets its own WebResourceCache holding the URL, a fresh config keyed by the URL
        // without its query, and the callback wrapped in CacheEvictingListener.
        WebResourceCache resourceCache = new WebResourceCache(appContext, cacheStore, resourceStore, fetcher);
        resourceCache.callback = new CacheEvictingListener(this, callback);
        resourceCache.url = url;
        String cacheDir = OfflineWebCache.getCacheDirectory(appContext);
        long now = System.currentTimeMillis();
        (resourceCache.cache = new OfflineConfig()).setHtmlUrl(UrlUtils.stripQuery(url));

        // HtmlLoader emits on an I/O thread. Each flatMap stage runs with no concurrency limit and
        // without delaying errors, and results come back on the app scheduler. Errors go to
        // OfflineHtmlCallback and completion goes to OfflineCompleteTask, both given the start
        // time.
        Observable pages = Observable.create(new HtmlLoader(resourceCache, url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        pages.flatMap(new StringSetMapper(url, null), false, Integer.MAX_VALUE)
                .flatMap(new StringTaskMapper(resourceCache), false, Integer.MAX_VALUE)
                .flatMap(new ResourceMapper(resourceCache), false, Integer.MAX_VALUE)
                .flatMap(new CssImageCollector(resourceCache, url), false, Integer.MAX_VALUE)
                .flatMap(new ArrayFlatMapper(resourceCache), false, Integer.MAX_VALUE)
                .observeOn(Schedulers.getScheduler())
                .subscribe(new StringArrayConsumer(), new OfflineHtmlCallback(resourceCache, cacheDir, url, now), new OfflineCompleteTask(resourceCache, now, url));
    }
}
