package app.ads.holder

import app.ads.api.BannerViewFactory
import app.ads.callbacks.NativeLoadListener
import ad.video.AdError2

/** Keeps a loaded native ad in AdHolder for the next lock screen; a failed load leaves it empty. */
class NativeAdListener : NativeLoadListener {
    override fun onAdLoaded(ad: Any) {
        AdHolder.factory = ad as? BannerViewFactory
    }

    override fun onAdLoadFailed(error: AdError2) {}
}
