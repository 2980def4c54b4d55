package app.ads.holder

import app.ads.api.BannerViewFactory

/** The native ad preloaded for the lock screen; taken (and cleared) when the screen shows it. */
object AdHolder {
    var factory: BannerViewFactory? = null
}
