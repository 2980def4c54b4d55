/*
 * Fades the rocket view and status text, waits for the fade, then shows an interstitial ad and
 * launches the next screen with a shared-element transition on the content layout. If the base
 * activity or binding is null after the wait, nothing is launched.
 */
package app.pelnonex.actions

import ads.interstitial.showInterstitialAd
import androidx.core.app.ActivityOptionsCompat
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import kotlinx.coroutines.delay
import utils.createAlphaAnimation
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen

suspend fun PelnoNexScanningScreen.gotoResolvingDone() {

    val fadeOutAnim = createAlphaAnimation(
        0f,
        0f,
        animDuration
    )
    // The same animation object drives both views, so they fade together.
    binding!!.rocketView.startAnimation(fadeOutAnim)
    binding!!.statusText.startAnimation(fadeOutAnim)
    delay(animDuration)

    this@gotoResolvingDone.getBaseActivity()?.let { activity ->
        binding?.let { binding ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                androidx.core.util.Pair(binding.contentLayout, "MEMORY_BOOSTER_BODY"),
            ).toBundle()

            activity.showInterstitialAd {
                launchFromFragment(this@gotoResolvingDone,
                    options)
            }
        }
    }
}
