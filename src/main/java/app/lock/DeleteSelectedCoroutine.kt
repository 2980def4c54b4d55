/*
 * Deletes the selected notifications through the view model, then moves the main screen on to the
 * suggestion result and passes the number deleted.
 */
package app.lock

import ads.interstitial.InterstitialAds.showInterstitialAd
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorMainScreen

suspend fun DraroTorMainScreen.deleteSelected() {
    val deletedItems = viewModel.deleteNotifications()

    NotificationManagerCompat.from(requireContext()).cancel(18)
    ViewCompat.setTransitionName(binding!!.body, "SUGGESTION_SCANNING_TO_RESULT_BODY")
    // With no base activity the deletion still happens, but no ad or navigation follows.
    getBaseActivity()?.let { activity ->
        val bundle = Bundle()
        bundle.putInt("TOTAL_ITEMS_DELETED", deletedItems)
        showInterstitialAd(activity) {
            launchFromFragment(activity, null, bundle)
        }
    }
}
