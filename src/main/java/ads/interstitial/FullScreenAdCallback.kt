/*
 * Receives a full-screen ad's events. On close or show failure it calls removeAd at once, sets
 * lastAdShownTime to now (which restarts the 15-second cooldown) and defers onAdComplete until the
 * activity is resumed. Opened, impression and clicked events are only passed to
 * AdInteractionNotifier.
 */
package ads.interstitial

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.callbacks.AdInteractionListener
import app.ads.callbacks.AdInteractionNotifier
import ad.video.AdError2

internal class FullScreenAdCallback(
    private val context: ComponentActivity,
    private val removeAd: () -> Unit,
    private val onAdComplete: () -> Unit
) : AdInteractionListener {

    override fun onAdShowFailed(error: AdError2) {
        context.lifecycleScope.launchWhenResumed {
            onAdComplete()
        }
        removeAd()
        lastAdShownTime = System.currentTimeMillis()
    }

    override fun onAdImpression() {
        AdInteractionNotifier.notifyAdImpression(this)
    }

    override fun onAdClosed() {
        context.lifecycleScope.launchWhenResumed {
            onAdComplete()
        }
        removeAd()
        lastAdShownTime = System.currentTimeMillis()
    }


    override fun onAdOpened() {
        AdInteractionNotifier.notifyAdOpened(this)

    }

    override fun onAdClicked() {
        AdInteractionNotifier.notifyAdClicked(this)
    }
}
