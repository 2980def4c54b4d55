/*
 * Receives the result of an interstitial fetch started while the slot cache held items. It reports
 * to the request's listener only if that listener is still attached, and in every case it frees
 * the preload slot and schedules the next preload.
 */
package ad.video;

import android.text.TextUtils;

import fenreria.tracker.AdFailure;

import app.ads.StringSource;

import util.ComparatorUtils;

import java.util.Objects;

public class CacheLoadListener implements AdListener2 {
    public final AdLoader loader;
    public final RequestQueue.RequestEntry entry;

    public CacheLoadListener(AdLoader loader, RequestQueue.RequestEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void onAdLoaded(AdDataItem adDataItem) {
        AdError2 adError;
        if (this.entry.listener != null) {
            String crid = adDataItem.adRequest != null ? adDataItem.adRequest.crid : null;
            String url = adDataItem.getUrl();
            // A loaded item is still reported as a failure: code 4001 when crid and URL are both
            // non-empty, otherwise 4000 after checking that no cached item is null.
            if (!TextUtils.isEmpty(crid) && !TextUtils.isEmpty(url)) {
                adError = new AdError2(4001, "No avaliable cache", 0);
            } else {
                for (StringSource item : this.loader.cache.items) {
                    Objects.requireNonNull(item);
                }

                adError = new AdError2(4000, "No avaliable cache", 0);
            }

            this.entry.listener.onAdFailure(adError);
        }

        // Removing the entry before the retry lets the next drainPreloadQueue start a request.
        this.loader.pendingPreloads.remove(this.entry);
        this.loader.schedulePreloadRetry();
    }

    @Override
    public void onAdFailure(AdFailure adLoadFailureReason) {
        ComparatorUtils.log(this.loader.tag, "loadAd by cache, onAdLoadFailure: " + adLoadFailureReason);
        if (this.entry.listener != null) {
            this.entry.listener.onAdFailure(adLoadFailureReason);
        }
        this.loader.pendingPreloads.remove(this.entry);
        this.loader.schedulePreloadRetry();
    }
}
