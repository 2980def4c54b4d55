package app.ads.holder

import ad.video.AdError2
import app.ads.api.BannerViewFactory
import app.ads.callbacks.NativeLoadListener

/** Keeps the next loaded native ad in [AdHolder] for the lock screen. */
class NativeAdListener : NativeLoadListener {
    override fun onAdLoaded(ad: Any) {
        AdHolder.factory = ad as? BannerViewFactory
    }

    override fun onAdLoadFailed(error: AdError2) {
        AdHolder.factory = null
    }
}
