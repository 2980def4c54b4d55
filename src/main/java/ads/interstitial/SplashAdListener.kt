/*
 * Builds a splash-screen native ad view from the native_splash layout and hands it to a callback.
 * The callback gets null on failure, so the caller can move on either way.
 */
package ads.interstitial

import android.content.Context
import android.view.View
import app.ads.api.BannerViewFactory
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import ads.views.NativeAdViews

class SplashAdListener(
    private val onAdReady: (View?) -> Unit,
    private  val context: Context,
) : app.ads.callbacks.NativeLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        onAdReady(null)
    }

    override fun onAdLoaded(ad: Any) {
        val factory = ad as BannerViewFactory
        val builder = NativeAdViews.Builder(
            context,
            R.layout.native_splash
        )
        // The view IDs are set by AdsUtils.configureNativeBuilder before the view is created.
        val view = factory.createView(AdsUtils.configureNativeBuilder(builder))
        onAdReady(view)
    }

}
