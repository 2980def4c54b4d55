package app.ads.holder

import app.ads.api.BannerViewFactory

/** Native ad preloaded for the next lock screen; taken (and cleared) by LoginScreen. */
object AdHolder {
    var factory: BannerViewFactory? = null
}
