/*
 * Reports load failures through AdLoadNotifier and stores a loaded interstitial in shownAd.
 */
package ads.interstitial

import ad.video.AdError2
import ads.mediation2.InterstitialAdForwarder

class InterstitialLoadListener : app.ads.callbacks.RewardedLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        app.ads.callbacks.AdLoadNotifier.notifyLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: Any) {
        // The cast throws if the loaded ad is not an InterstitialAdForwarder.
        shownAd = ad as InterstitialAdForwarder
    }

}
