package app.ads.holder

import app.ads.api.BannerViewFactory

/** The preloaded native ad that the lock screen shows once. */
object AdHolder {
    @JvmField
    var factory: BannerViewFactory? = null
}
