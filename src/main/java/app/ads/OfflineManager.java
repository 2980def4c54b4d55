package app.ads;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.rx.scheduler.AppSchedulers;

/**
 * Process-wide entry point for offline page caching: builds the config store, resource cache and
 * fetcher, and starts page prefetches.
 */
public class OfflineManager {
    public OfflineConfigManager cacheStore;
    public OfflineResourceCache fetcher;
    public HttpFetcher resourceStore;
    public Context appContext;
    public boolean configLoaded;
    public boolean startPending;
    public Set<String> fetchingUrls = Collections.synchronizedSet(new HashSet<>());
    public static OfflineManager instance;

    public OfflineManager(Context context) {
        this.appContext = context.getApplicationContext();
        cacheStore = new OfflineConfigManager(appContext);
        fetcher = new OfflineResourceCache(appContext, cacheStore);
        resourceStore = new HttpFetcher(fetcher);
        cacheStore.listener = new OfflineConfigManager.ConfigListener() {};

        // The prefetcher gets null when the context is not an Application.
        Application application = (context instanceof Application) ? (Application) context : null;
        new OfflinePrefetcher(application, this, cacheStore);
    }

    /**
     * The first caller's context, reduced to its application context, backs the instance for the
     * whole process.
     */
    public static OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
        }
        return instance;
    }

    public void startFreeCache() {
        // Before configs load, the request is only recorded in startPending and not run.
        if (!configLoaded) {
            Log.w("OfflineManager", "startFreeCache error, configs not loaded.");
            startPending = true;
            return;
        }

        startPending = false;

        new sh.e_2<>(new androidx.core.view.a_2(this))
                .n(ai.a_2.c)
                .j(gh.a_2.a())
                .l(/* onNext */ ImpressionStoreHandler.NO_OP, /* onError */ ErrorHandler.NO_OP, /* onComplete */ mh.a_2.c, /* onSubscribe */ mh.a_2.d);
    }

    public void prefetchHtml(String url, WebResourceCache.Callback callback) {
        // URLs are compared without their query, so two URLs differing only in query count as one
        // fetch; a skipped request still advances the prefetch queue.
        if (url != null && fetchingUrls.contains(UrlUtils.stripQuery(url))) {
            Log.e("OfflineManager", "prefetchHtml skip: " + url + ", already fetching.");

            if (callback != null) {
                // A non-null callback must be an OfflinePrefetcher.PrefetchCallback.
                OfflinePrefetcher.PrefetchCallback prefetchCallback = (OfflinePrefetcher.PrefetchCallback) callback;
                System.currentTimeMillis();
                prefetchCallback.prefetcher.prefetchNext(prefetchCallback.remaining);
            }
            return;
        }

        if (url != null) {
            // A null url is never recorded as fetching.
            fetchingUrls.add(UrlUtils.stripQuery(url));
        }

        WebResourceCache resourceCache = new WebResourceCache(appContext, cacheStore, resourceStore, fetcher);
        resourceCache.callback = new CacheEvictingListener(this, callback);
        resourceCache.url = url;
        String cacheDir = OfflineWebCache.getCacheDirectory(appContext);
        long now = System.currentTimeMillis();
        (resourceCache.config = new OfflineConfig()).setUrl(UrlUtils.stripQuery(url));

        // Runs HtmlLoader on the background scheduler and passes its output through five mapping
        // stages; now is the start time given to both the error and completion handlers.
        new sh.e_2<>(new HtmlLoader(resourceCache, url))
                .n(AppSchedulers.background())
                .e(new StringSetMapper(url, null), false, Integer.MAX_VALUE)
                .e(new StringTaskMapper(resourceCache), false, Integer.MAX_VALUE)
                .e(new ResourceMapper(resourceCache), false, Integer.MAX_VALUE)
                .e(new CssImageCollector(resourceCache, url), false, Integer.MAX_VALUE)
                .e(new ArrayFlatMapper(resourceCache), false, Integer.MAX_VALUE)
                .j(gh.a_2.a())
                .l(new StringArrayConsumer(), new OfflineHtmlCallback(resourceCache, cacheDir, url, now), new OfflineCompleteTask(resourceCache, now, url), mh.a_2.d);
    }
}
