package app.nativead;

import com.garterix.ads.mediation.adapter.ui.MediaView;
import com.fenreria.sdk.nativead.NativeAdView;
import fenreria.tracker.SdkSettings;

import java.util.List;

/**
 * Registers a native ad view with its loader once the view is attached: kind 0 of a merged
 * Runnable whose other kinds (datatransport event scheduling, IronSource native ad binding) were
 * library code and are dropped.
 */
public final class AdRunnable implements Runnable {

    public final Object owner;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final int kind;

    public AdRunnable(NativeAdLoader loader, NativeAdView adView, MediaView mediaView, List clickableViews) {
        this.kind = 0;
        this.owner = loader;
        this.value1 = adView;
        this.value2 = mediaView;
        this.value3 = clickableViews;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeAdLoader nativeAdLoader = (NativeAdLoader)this.owner;
                NativeAdView nativeAdView = (NativeAdView)this.value1;
                MediaView mediaView = (MediaView)this.value2;
                List list = (List)this.value3;

                // The view, media view and clickable views are stored and applied even when no ad
                // is loaded yet.
                nativeAdLoader.nativeAdView = nativeAdView;
                nativeAdView.setMediaView(mediaView);
                nativeAdView.setClickableViews(list);

                if (!nativeAdLoader.hasLoadedAd()) {
                    return;
                }

                // Register the view only while the loaded ad is valid and not expired
                NativeAdSession session = nativeAdLoader.loadedAd;
                if (session.adData != null && session.adData.isValid()) {
                    int linkTimeSeconds = SdkSettings.Holder.INSTANCE.adExpireTime;
                    // Below 60 seconds the limit becomes 3000 seconds. Example: 30 gives 3,000,000
                    // ms, and 300 gives 300,000 ms.
                    long timeoutMs = (linkTimeSeconds < 60 ? 3000 : linkTimeSeconds) * 1000L;
                    // An ad older than the limit is not registered, and registered stays false.
                    if (System.currentTimeMillis() - session.createTime <= timeoutMs) {
                        nativeAdLoader.registered = true;
                        nativeAdView.l(nativeAdLoader);
                    }
                }
                return;
        }
    }
}
