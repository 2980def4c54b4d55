/*
 * Renders a loaded native ad into a container using a prepared NativeAdViews layout, and hides the
 * container if loading fails.
 */
package ads.interstitial

import android.view.View
import android.view.ViewGroup
import app.ads.api.BannerViewFactory
import ad.video.AdError2
import ads.views.NativeAdViews

class BannerAdListener2(
    private val container: ViewGroup,
    private val nativeBuilder: NativeAdViews,
) : app.ads.callbacks.NativeLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        container.visibility = View.GONE
    }

    override fun onAdLoaded(ad: Any) {
        val factory = ad as BannerViewFactory
        // Clearing the container first keeps a repeated load from stacking views.
        container.removeAllViews()
        container.addView(factory.createView(nativeBuilder))
    }

}
