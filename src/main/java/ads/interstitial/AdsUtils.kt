/*
 * Shared ad helpers: a global banner switch, banner loading into a container, and native ad
 * loading into a container. It also maps native ad layouts to view IDs and builds the recycler
 * slot list. A banner's container is shown or hidden by the banner's own load callbacks. Native
 * ads are handed to listener classes that place the rendered view. The top-level extension
 * functions only forward to these helpers.
 */
package ads.interstitial

import adgate.AdGate
import android.content.Context
import androidx.activity.ComponentActivity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ad.video.AdError2
import app.mediation.AdListener2
import app.mediation.AdListenerNotifier
import app.mediation.MediationManager
import ads.Slot
import ads.mediation.AdSize2
import ads.mediation2.BannerAdView
import ads.mediation2.NativeAdLoader
import ads.views.NativeAdViews
import com.antivirusmaster.oneboostcleaner.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter

object AdsUtils {
    /**
     * Global switch. ActivityAdHelper builds its exit dialog only while this is true.
     */
    var isBannerEnabled = true

    /** Ads may be requested: the ad client is attached and consent allows it. */
    val adsEnabled get() = AdGate.isEnabled()

    /**
     * The banner's load callbacks drive the container's visibility: it becomes VISIBLE on load and
     * GONE on failure. The other four callbacks are forwarded to AdListenerNotifier.
     */
    fun loadBanner(container: ViewGroup, adUnitId: String) {
      val bannerView = BannerAdView(container.context).apply {
            this.adUnitId = adUnitId
            this.adSize = AdSize2.FULL
            adListener = object : AdListener2 {
                override fun onAdClosed() {
                    AdListenerNotifier.notifyClosed(this)
                }

                override fun onAdImpression() {
                    AdListenerNotifier.notifyImpression(this)
                }

                override fun onAdOpened() {
                    AdListenerNotifier.notifyOpened(this)
                }

                override fun onAdClicked() {
                    AdListenerNotifier.notifyClicked(this)
                }

                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                }

                override fun onAdLoadFailed(error: AdError2) {
                    container.visibility = View.GONE
                }
            }
        }
        Log.w("jdoe", "[Banner] loadAd")
        // An empty unit ID fails at once through the listener, which hides the container.
        // Otherwise the banner is registered with MediationManager as an init listener.
        if (bannerView.adUnitId.isNullOrEmpty()) {
            bannerView.adListener?.onAdLoadFailed(AdError2("Please set adUnitId"))
        } else {
            MediationManager.instance.addInitListener(bannerView)
        }
        // The banner is added in both branches, so a failed banner still sits inside its GONE
        // container.
        container.removeAllViews()
        container.addView(bannerView)
    }

    fun loadNativeAd(container: ViewGroup) {
        NativeAdLoader.load(
            container.context,
            "<NATIVE_AD_UNIT_ID>",
           ContainerAdListener(container)
        )
    }

    /**
     * Tells the builder which view IDs in its layout hold each ad asset, then builds the result.
     */
    fun configureNativeBuilder(builder: NativeAdViews.Builder): NativeAdViews {
        builder.setHeadlineId(R.id.ad_matrix_native_headline)
        builder.setBodyId(R.id.ad_matrix_native_body)
        builder.setIconId(R.id.ad_matrix_native_icon)
        builder.setMediaContainerId(R.id.ad_matrix_native_media_container)
        builder.setCallToActionId(R.id.ad_matrix_native_call_to_action)
        builder.setSponsoredLayoutId(R.id.ad_matrix_native_sponsored_layout)
        return builder.build()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5f before truncation rounds to the nearest pixel: 64dp at density 2.75 gives
        // 176.0 + 0.5 = 176.5, which truncates to 176.
        return (dp * density + 0.5f).toInt()
    }

    fun createNativeAdRequest() =
        AdError2("<NATIVE_AD_UNIT_ID>")

    fun createNativeAdItems(context: Context): List<Slot> {
        val itemHeight = dpToPx(context, 64f)
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Enough rows to fill the screen plus one. For example, 2340px / 176px = 13.3, plus 1 is
        // 14.3, which becomes 14.
        val count = (1 + screenHeight.toFloat() / itemHeight).toInt()
        val slotBuilder = NativeAdViews.Builder(context, R.layout.native_browser_file_item)
        // Returns a single slot with its index set to 1.
        return listOf(Slot(R.layout.native_common_holder, configureNativeBuilder(slotBuilder), count).apply { index = 1 })
    }

    fun <T, VH : RecyclerView.ViewHolder> bindAdapterLifecycle(adapter: ListAdAdapter<T, VH>, owner: LifecycleOwner) {
        // Registers the adapter as an observer of the owner's lifecycle.
        owner.lifecycle.addObserver(adapter)
    }
}

fun ViewGroup.loadBanner(adUnitId: String) = AdsUtils.loadBanner(this, adUnitId)

fun <T, VH : RecyclerView.ViewHolder> ListAdAdapter<T, VH>.bindAdapterLifecycle(owner: LifecycleOwner) =
    AdsUtils.bindAdapterLifecycle(this, owner)

object InterstitialAds {
    // Delegates to the showInterstitialAd extension on ComponentActivity.
    fun showInterstitialAd(activity: ComponentActivity, onAdComplete: () -> Unit) =
        activity.showInterstitialAd(onAdComplete)
}
