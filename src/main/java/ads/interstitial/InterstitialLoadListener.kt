package ads.interstitial

import app.error.AdError2
import ads.mediation2.InterstitialAdForwarder

class InterstitialLoadListener : app.ads.callbacks.RewardedLoadListener {
    override fun onAdLoadFailed(error: AdError2) {
        app.ads.callbacks.AdLoadNotifier.notifyLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: Any?) {
        // Stored as shownAd; a non-InterstitialAdForwarder result throws on the cast.
        InterstitialAdStore.shownAd = ad as InterstitialAdForwarder
    }

}
