/*
 * Plays the scan screen's closing fade and waits for it to finish. It then shows an interstitial
 * ad whose callback launches the next screen through launchFromFragment, with a shared-element
 * transition on the body view. If getBaseActivity returns null, no ad is shown and nothing is
 * launched.
 */
package app.batterysaver

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen
import ads.interstitial.InterstitialAds
import kotlinx.coroutines.CoroutineScope
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import app.util.CoroutineDelay

suspend fun CoroutineScope.resolvingDoneTransition(screen: BatterySaverScanningScreen) {
    // A drop of 0f makes this a pure fade with no downward movement.
    val animation = fadeOutAnimation(screen.animationDuration, 0f)
    screen.binding!!.batteryView.startAnimation(animation)
    screen.binding!!.batteryInfo.startAnimation(animation)
    val body = screen.binding!!.body
    CoroutineDelay.delay(screen.animationDuration)
    val pairs = arrayOf(
        Pair<View, String>(
            body,
            "JUNK_FILE_CLEANER_BODY"
        )
    )

    screen.getBaseActivity()?.let { activity ->
        InterstitialAds.showInterstitialAd(activity) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                *pairs
            )
            screen.launchFromFragment(screen, options.toBundle())
        }
    }
}
