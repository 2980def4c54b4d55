package ads

import android.view.View
import ads.views.NativeAdViews

/**
 * What the home's button pager shows: the scan button the home screen supplies, and the native
 * banner factory an ad network sets once it has an ad for the home (none is set without one).
 */
object FileIo {
    var buttonFactory: (() -> Any)? = null
    var bannerViewFactory: BannerViewFactory? = null

    fun interface BannerViewFactory {
        fun createView(views: NativeAdViews): View
    }
}
