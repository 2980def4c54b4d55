// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package ads.mediation2

import android.content.Context

/** No ad network here: a load request is dropped. */
object NativeAdLoader {
    @JvmStatic
    fun load(context: Context?, adUnitId: String, listener: Any) {}
}
