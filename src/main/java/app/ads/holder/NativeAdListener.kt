package app.ads.holder

import ad.video.AdError2
import app.ads.api.BannerViewFactory
import app.ads.callbacks.NativeLoadListener

/** Keeps a loaded native ad in AdHolder for the next lock screen; a failed load keeps nothing. */
class NativeAdListener : NativeLoadListener {
    override fun onAdLoaded(ad: Any) {
        AdHolder.factory = ad as BannerViewFactory
    }

    override fun onAdLoadFailed(error: AdError2) {
    }
}
