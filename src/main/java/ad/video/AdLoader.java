/*
 * Runs one slot's ad work in two queued stages through a handler on the main looper: request
 * entries are started one at a time to fetch ad items, and the resulting load entries have their
 * media downloaded, with at most two downloads pending. Other classes add work by posting to the
 * handler. After each finished, failed or cancelled step, a delayed retry message drains the next
 * entry. The busy flag is set by VideoAdCacheManager.checkPreload and cleared when a load entry
 * without a listener ends, so that another background preload can be posted.
 */
package ad.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import fenreria.tracker.AdsSdk;

import app.ads.AnalyticsParams;
import app.ads.InterstitialAdFetchKt;
import app.ads.JsonParser;
import app.ads.Requests;
import app.ads.ResourceCacheManager;
import app.ads.VideoAdResponse;

import ads.interstitial2.FetchCallback;
import ads.interstitial2.SspFetchCallback;
import io.reactivex.disposables.Disposable;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class AdLoader {

    public final String slotId;
    /**
     * Handed to each request entry that checkPreload builds, as its loaderCallback.
     */
    public final AdParser listener;
    public final String tag;

    /**
     * Set by AdRegistry.getLoader right after construction; drainPreloadQueue reads its size for
     * type 2 requests, so it must be set before any such request is drained.
     */
    public AdCacheList cache;
    public final RequestQueue preloadQueue = new RequestQueue();
    public final EntryQueue loadQueue = new EntryQueue();
    /**
     * Requests in flight; while this list is non-empty drainPreloadQueue starts nothing, so
     * requests run one at a time.
     */
    public final List<RequestQueue.RequestEntry> pendingPreloads = new LinkedList<>();
    /**
     * Downloads in flight; drainLoadQueue starts a new one only while this list holds fewer than
     * two.
     */
    public final List<EntryQueue.Entry> pendingLoads = new LinkedList<>();

    /**
     * Set once a download reports to a listener; scheduleRefresh does nothing until then.
     */
    public boolean adLoaded = false;
    /**
     * Set by checkPreload when it posts a background preload; while it stays set, checkPreload
     * posts nothing more.
     */
    public boolean busy = false;

    /**
     * Dispatches on msg.what: 2 queues a request entry and drains, 3 queues a load entry and
     * drains, 4 and 5 drain the preload and load queues (the delayed retries), and 6 cancels
     * everything tied to the listener in msg.obj.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    RequestQueue.RequestEntry preloadEntry = (RequestQueue.RequestEntry) msg.obj;
                    AdLoader.this.preloadQueue.entries.add(preloadEntry);
                    AdLoader.drainPreloadQueue(AdLoader.this);
                    break;
                case 3:
                    EntryQueue.Entry loadEntry = (EntryQueue.Entry) msg.obj;
                    AdLoader.this.loadQueue.entries.add(loadEntry);
                    AdLoader.drainLoadQueue(AdLoader.this);
                    break;
                case 4:
                    AdLoader.drainPreloadQueue(AdLoader.this);
                    break;
                case 5:
                    AdLoader.drainLoadQueue(AdLoader.this);
                    break;
                case 6:
                    AdListener2 listener = (AdListener2) msg.obj;
                    AdLoader.this.cancelRequest(listener);
            }

        }
    };

    public AdLoader(String slotId, AdParser listener) {
        this.slotId = slotId;
        this.listener = listener;
        this.tag = "VideoAdLoader-" + slotId;
    }

    /**
     * Takes the head of the queue and starts it by type. Type 1 posts a preload request to the
     * server. Type 2 fetches an interstitial ad, using the cache path when the slot cache has
     * items and the network path when it is empty. Any other type is dropped and a retry is
     * scheduled, so the queue keeps moving.
     */
    public static void drainPreloadQueue(AdLoader loader) {
        if (loader.pendingPreloads.size() > 0) {
            loader.pendingPreloads.size();
        } else {
            RequestQueue.RequestEntry requestItem = null;

            if (loader.preloadQueue.entries.size() > 0) {
                requestItem = loader.preloadQueue.entries.get(0);
                loader.preloadQueue.entries.remove(requestItem);
            }

            if (requestItem != null) {
                switch (requestItem.type) {
                    case 1:
                        // Marked pending before the request starts, so a drain triggered in the
                        // meantime starts nothing else.
                        loader.pendingPreloads.add(requestItem);
                        PreloadCallback preloadCallback = new PreloadCallback(loader, requestItem);
                        ads.interstitial2.PreloadCallback fetchCallback = new ads.interstitial2.PreloadCallback(preloadCallback);
                        // The SDK's API host is a setting (R.string.ads_fenreria_server), by default this machine.
                        AnalyticsParams request = new AnalyticsParams(AdsSdk.Holder.INSTANCE.getContext().getString(R.string.ads_fenreria_server) + "/advert/preload");
                        if (!TextUtils.isEmpty(requestItem.key)) {
                            try {
                                // For example, key "42" adds wid 42 to the request body.
                                Integer wid = Integer.parseInt(requestItem.key);
                                request.params.put("wid", wid);
                            } catch (Exception ignored) {
                                // a key that is not a number is sent without "wid"
                            }
                        }
                        // The response body is parsed as VideoAdResponse and handed to the wrapper
                        // around PreloadCallback.
                        Requests.fetchFile(request.host, request.toJsonObject().toString(), new JsonParser<>(VideoAdResponse.class), fetchCallback);
                        break;
                    case 2:
                        // The disposable is kept in task so that cancelRequest can stop the
                        // running fetch.
                        if (loader.cache.getSize() > 0) {
                            loader.pendingPreloads.add(requestItem);
                            AdCacheList cacheList = loader.cache;
                            new ArrayList(cacheList.items);
                            CacheLoadListener cacheListener = new CacheLoadListener(loader, requestItem);
                            requestItem.task = InterstitialAdFetchKt.fetchInterstitialAd(requestItem.key, new FetchCallback(cacheListener));
                        } else {
                            // Throws a NullPointerException if this slot's manager holds no
                            // config.
                            Objects.requireNonNull(VideoAdCacheManager.getInstance(loader.slotId).config);
                            loader.pendingPreloads.add(requestItem);
                            NetworkLoadListener networkListener = new NetworkLoadListener(loader, requestItem);
                            // NetworkLoadListener turns a fetched ad into a load entry for
                            // drainLoadQueue.
                            requestItem.task = InterstitialAdFetchKt.fetchInterstitialAd(requestItem.key, new SspFetchCallback(networkListener));
                        }
                        break;
                    default:
                        loader.schedulePreloadRetry();
                }

            }
        }
    }

    /**
     * Starts the head load entry once fewer than two downloads are pending. The listener comes
     * from the entry's ad item; when there is none, an error clears busy instead of being
     * reported. Both error paths, a missing SDK context (5008) and a missing or malformed URL
     * (4001), drop the entry and schedule a retry for the next one.
     */
    public static void drainLoadQueue(AdLoader loader) {
        if (loader.pendingLoads.size() > 1) {
            loader.pendingLoads.size();
        } else {
            EntryQueue.Entry entry = null;

            if (loader.loadQueue.entries.size() > 0) {
                entry = loader.loadQueue.entries.get(0);
                loader.loadQueue.entries.remove(entry);
            }

            if (entry != null) {
                AdListener2 listener = entry.loadItem != null ? entry.loadItem.listener : null;
                int flags = AdsSdk.DEFAULT_FLAGS;
                Context context = AdsSdk.Holder.INSTANCE.getContext();
                if (context == null) {
                    if (listener == null) {
                        loader.busy = false;
                    } else {
                        listener.onAdFailure(new AdError2(5008, "Sdk initialize error, context is null.", 0));
                    }

                    loader.scheduleLoadRetry();
                } else {
                    String url = entry.getUrl();
                    if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
                        // Counted as pending before the download starts, which keeps the
                        // two-download cap.
                        loader.pendingLoads.add(entry);
                        DownloadListener2 callback = new DownloadListener2(loader, listener, entry);
                        // Stored on the entry so that cancelRequest can detach this callback from
                        // ResourceCacheManager.
                        entry.downloadTask = callback;
                        ResourceCacheManager.getInstance().loadResource(context, entry.getUrl(), callback);
                    } else {
                        if (listener == null) {
                            loader.busy = false;
                        } else {
                            listener.onAdFailure(new AdError2(4001, "Invalid data format.", 0));
                        }

                        loader.scheduleLoadRetry();
                    }

                }
            }
        }
    }

    /**
     * Detaches a listener from every stage and removes at most one matching entry from each of the
     * four lists. A waiting request is dropped; a running request has its fetch disposed and its
     * listener cleared. A waiting load entry is dropped; a running download loses its listener and
     * its callback. A null listener is ignored, since entries may carry null and would otherwise
     * match.
     */
    private void cancelRequest(AdListener2 listener) {
        if (listener != null) {
            Iterator iterator = this.preloadQueue.entries.iterator();

            RequestQueue.RequestEntry entry;
            while (iterator.hasNext()) {
                entry = (RequestQueue.RequestEntry) iterator.next();
                if (listener == entry.listener) {
                    // The loop breaks right after removing through the list, so the iterator is
                    // not advanced after the change.
                    this.preloadQueue.entries.remove(entry);
                    break;
                }
            }

            iterator = this.pendingPreloads.iterator();

            // The outer loop runs once; the final break leaves it after all four lists have been
            // searched.
            while (true) {
                while (iterator.hasNext()) {
                    entry = (RequestQueue.RequestEntry) iterator.next();
                    if (listener == entry.listener) {
                        if (entry.task != null) {
                            entry.task.dispose();
                            entry.task = null;
                        }

                        // With the listener cleared, CacheLoadListener and NetworkLoadListener
                        // skip reporting to it if their callback still arrives.
                        entry.listener = null;
                        iterator.remove();
                        // Freeing a pending slot schedules a drain, so the next waiting entry can
                        // start.
                        this.schedulePreloadRetry();
                        break;
                    }
                }

                Iterator loadIterator = this.loadQueue.entries.iterator();

                while (loadIterator.hasNext()) {
                    EntryQueue.Entry entry2 = (EntryQueue.Entry) loadIterator.next();
                    if (entry2.loadItem != null && entry2.loadItem.listener == listener) {
                        this.loadQueue.entries.remove(entry2);
                        break;
                    }
                }

                loadIterator = this.pendingLoads.iterator();

                while (loadIterator.hasNext()) {
                    EntryQueue.Entry entry1 = (EntryQueue.Entry) loadIterator.next();
                    if (listener == (entry1.loadItem == null ? null : entry1.loadItem.listener)) {
                        if (entry1.loadItem != null) {
                            entry1.loadItem.listener = null;
                        }

                        // The callback is removed under the same URL that drainLoadQueue passed to
                        // loadResource.
                        String url = entry1.getUrl();
                        if (url != null && entry1.downloadTask != null) {
                            ResourceCacheManager.getInstance().removeCallback(url, entry1.downloadTask);
                        }

                        loadIterator.remove();
                        this.scheduleLoadRetry();
                        break;
                    }
                }
                break;
            }

        }
    }

    /**
     * Drains the load queue again after two seconds.
     */
    public final void scheduleLoadRetry() {
        this.handler.sendEmptyMessageDelayed(5, 2000L);
    }

    /**
     * Drains the preload queue after one second; extra drains caused by repeated calls return
     * early while work is pending.
     */
    public final void schedulePreloadRetry() {
        this.handler.sendEmptyMessageDelayed(4, 1000L);
    }
}
