// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package app.ads.holder

import ad.video.AdError2
import app.ads.callbacks.NativeLoadListener

/** Receives the next native ad for the lock screen. */
class NativeAdListener : NativeLoadListener {
    override fun onAdLoaded(ad: Any) {}
    override fun onAdLoadFailed(error: AdError2) {}
}
