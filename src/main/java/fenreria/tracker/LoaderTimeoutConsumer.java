package fenreria.tracker;

import ad.video.AdError2;
import ad.video.VideoAdCacheManager;
import ads.interstitial2.AdRequestDispatcher;
import ads.interstitial2.InterstitialAdController;
import app.rewardvideo.listeners.AdErrorCode;
import io.reactivex.functions.Consumer;

/**
 * The timer ticks of the in-house loaders (video preload check, interstitial load timeout; the native
 * loader's is LoadTimeoutConsumer), split from SwitchConsumer. The constructor fixes type.
 */
public final class LoaderTimeoutConsumer implements Consumer<Object> {
    public final int type;
    public final Object target;

    public LoaderTimeoutConsumer(InterstitialAdController target) {
        this.type = 3;
        this.target = target;
    }


    public LoaderTimeoutConsumer(VideoAdCacheManager target) {
        this.type = 2;
        this.target = target;
    }


    @Override
    public final void accept(Object value) {
        switch (type) {
            case 2: {
                VideoAdCacheManager cb = (VideoAdCacheManager) target;
                Long l = (Long) value;
                cb.checkPreload();
                break;
            }

            case 3:
            {
                InterstitialAdController cb = (InterstitialAdController) target;
                Long l = (Long) value;
                // A timer tick after loading ended is ignored, so a load cannot report a second
                // outcome.
                if (!cb.loading) {
                    return;
                }
                cb.loading = false;
                cb.disposable = null;
                // Remove from AdsSdk
                AdsSdk.Holder.INSTANCE
                        .listeners
                        .remove(cb.timeoutListener);
                // Dispatch message
                AdRequestDispatcher.Singleton.INSTANCE
                        .sendMessage(cb.adId, cb.internalListener);
                // AD_TIMEOUT is reported only when no ad arrived by the deadline.
                if (!cb.hasAd()) {
                    cb.notifyFailure(AdErrorCode.AD_TIMEOUT);
                }
                break;
            }

        }
    }
}
