package app.nativead;

import com.fenreria.sdk.nativead.NativeAdView;

/**
 * Registers a newly loaded ad with the view its loader already holds.
 */
public final class AdViewUpdateRunnable implements Runnable {
    public final NativeAdLoader loader;

    public AdViewUpdateRunnable(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        NativeAdView view = loader.nativeAdView;
        if (view != null && view.clickableViews != null) {
            new AdRunnable(loader, view, view.mediaView, view.clickableViews).run();
        }
    }
}
