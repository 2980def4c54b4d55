// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package app.ads.holder

import android.view.View
import app.ads.api.NativeAdViews

/** Preloaded native ad for the lock screen; none without the ad layer. */
object AdHolder {
    fun interface Factory {
        fun createView(views: NativeAdViews): View?
    }

    var factory: Factory? = null
}
