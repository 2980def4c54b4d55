/*
 * Renders a loaded native ad into a container with a prepared NativeAdViews layout. On success it
 * swaps the layout's loading view for its ad view; on failure it hides the container.
 */
package ads.interstitial

import android.view.View
import android.view.ViewGroup
import app.ads.api.BannerViewFactory
import ad.video.AdError2
import ads.views.NativeAdViews
import com.antivirusmaster.oneboostcleaner.R

class NativeLoadListener(
    private val container: ViewGroup,
    private val nativeBuilder: NativeAdViews,
) : app.ads.callbacks.NativeLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        container.visibility = View.GONE
    }

    override fun onAdLoaded(ad: Any) {
        val factory = ad as BannerViewFactory
        container.removeAllViews()
        // The safe calls tolerate layouts that lack the loading view or the ad view. The swap runs
        // before the view is added, so it never shows both views at once.
        nativeBuilder.root.findViewById<View>(R.id.ad_matrix_native_loading)
            ?.visibility = View.GONE
        nativeBuilder.root.findViewById<View>(R.id.ad_matrix_native)?.visibility =
            View.VISIBLE
        container.addView(factory.createView(nativeBuilder))
    }

}
