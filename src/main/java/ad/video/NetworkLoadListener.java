/*
 * Handles an interstitial fetch made while the slot cache was empty: a loaded ad goes on to the
 * download stage, a failure is forwarded, and both cases free the preload slot.
 */
package ad.video;

import android.os.Message;

import fenreria.tracker.AdFailure;

import util.ComparatorUtils;

public class NetworkLoadListener implements AdListener2 {
    public final AdLoader loader;
    public final RequestQueue.RequestEntry entry;

    public NetworkLoadListener(AdLoader loader, RequestQueue.RequestEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void onAdLoaded(AdDataItem adDataItem) {
        // Copying the request's listener onto the item lets DownloadListener2 report the final
        // result to the same caller.
        adDataItem.listener = this.entry.listener;
        EntryQueue.Entry loadEntry = new EntryQueue.Entry(adDataItem);
        // Posted as message 3 rather than added directly, so the load queue is changed on the
        // handler's looper.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = loadEntry;
        this.loader.handler.sendMessage(msg);
        this.loader.pendingPreloads.remove(this.entry);
        this.loader.schedulePreloadRetry();
    }

    @Override
    public void onAdFailure(AdFailure adLoadFailureReason) {
        ComparatorUtils.log(this.loader.tag, "loadAd without cache, onAdLoadFailure: " + adLoadFailureReason);
        if (this.entry.listener != null) {
            this.entry.listener.onAdFailure(adLoadFailureReason);
        }
        this.loader.pendingPreloads.remove(this.entry);
        this.loader.schedulePreloadRetry();
    }
}
