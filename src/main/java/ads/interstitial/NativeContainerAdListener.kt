/*
 * Replaces the container's contents with a native ad view built on a layout from
 * NativeAdFactory.inflateNativeAd. Load failures go to AdLoadNotifier, and the container's
 * visibility is left unchanged.
 */
package ads.interstitial

import android.view.View
import android.view.ViewGroup
import app.ads.api.BannerViewFactory
import app.ads.callbacks.AdLoadNotifier
import app.appopen.NativeAdFactory
import ad.video.AdError2

class NativeContainerAdListener(private val container: ViewGroup) : app.ads.callbacks.NativeLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        AdLoadNotifier.notifyLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: Any) {
        val factory = ad as BannerViewFactory
        // Old views are removed first so that only one ad view remains.
        container.removeAllViews()
        val view: View = factory.createView(
                NativeAdFactory.inflateNativeAd(
                    container.context,
                    3
                )
            )
        container.addView(view)
    }

}
