/*
 * Reports load failures through AdLoadNotifier and stores a loaded ad in cachedAd.
 */
package ads.interstitial

import app.ads.callbacks.AdLoadNotifier
import ad.video.AdError2
import ads.mediation2.InterstitialAdForwarder

class AppOpenLoadListener : app.ads.callbacks.RewardedLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        AdLoadNotifier.notifyLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: Any) {
        // The cast throws if the loaded ad is not an InterstitialAdForwarder.
        cachedAd = ad as InterstitialAdForwarder
    }

}
