/*
 * Runs the delete action when the confirm dialog is accepted. If the action succeeds, it shows an
 * interstitial with a callback that starts the suggestion screen. Cancelling does nothing.
 */
package app.privelio.observer

import androidx.lifecycle.lifecycleScope
import app.base.ConfirmDialogFragment
import ads.interstitial.ClearShownAdAction
import ads.interstitial.interstitialAd
import ads.interstitial.mainHandler
import ads.interstitial.resumeRunnable
import ads.interstitial.showAdIfReady as showInterstitialAd
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class PriveLioActionListener(private val screen: PriveLioMainScreen) : ConfirmDialogFragment.DialogCallback  {
    override fun onConfirm() {
        // Nothing happens when the screen has no base activity; launchWhenCreated suspends the
        // block whenever the screen's lifecycle is below CREATED.
        screen.getBaseActivity()?.let { activity ->
            screen.lifecycleScope.launchWhenCreated {
                if (screen.viewModel.deleteAction(activity)) {
                    // showAdIfReady decides when this callback runs.
                    val callBack: () -> Unit = {
                        screen.startSuggestion(activity)
                    }
                    // Cancel the pending resume before showing the interstitial
                    mainHandler.removeCallbacks(resumeRunnable)
                    showInterstitialAd(activity, interstitialAd, callBack, ClearShownAdAction)
                }
            }
        }
    }
    override fun onCancel() {}
}
