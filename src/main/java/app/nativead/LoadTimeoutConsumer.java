package app.nativead;

import fenreria.tracker.AdsSdk;
import interactive.AdError2;
import io.reactivex.functions.Consumer;

/**
 * The native load's 120-second timer tick (NativeAdLoader.startTimeout).
 */
public final class LoadTimeoutConsumer implements Consumer<Long> {
    public final NativeAdLoader target;

    public LoadTimeoutConsumer(NativeAdLoader target) {
        this.target = target;
    }

    @Override
    public void accept(Long value) {
        NativeAdLoader cb = target;
        // A late tick after loading ended does nothing.
        if (!cb.loading) {
            return;
        }
        cb.loading = false;
        cb.timeoutTask = null;
        AdsSdk.Holder.INSTANCE.listeners.remove(cb.lifecycleCallback);
        cb.cancelDownload();
        // If failed to load, dispatch error to caller
        if (!cb.hasLoadedAd() && cb.listener != null) {
            cb.listener.onError(cb, new AdError2(5001, "Ad timeout"));
        }
    }
}
