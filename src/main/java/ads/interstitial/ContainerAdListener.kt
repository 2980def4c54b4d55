/*
 * Renders a loaded native ad into a container using a layout from NativeAdFactory.inflateNativeAd.
 * Failures are reported through AdLoadNotifier, and the container is left unchanged.
 */
package ads.interstitial

import android.view.ViewGroup
import app.ads.api.BannerViewFactory
import app.ads.callbacks.AdLoadNotifier
import app.appopen.NativeAdFactory
import ad.video.AdError2

class ContainerAdListener(private val container: ViewGroup) : app.ads.callbacks.NativeLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        AdLoadNotifier.notifyLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: Any) {
        // The cast throws if the ad is not a BannerViewFactory. The old views are removed before
        // the new one is added.
        val factory = ad as BannerViewFactory
        container.removeAllViews()
        val view = factory.createView(
                NativeAdFactory.inflateNativeAd(
                    container.context,
                    3
                )
            )
        container.addView(view)
    }

}
