package app.pelnonex.actions

import ads.interstitial.showInterstitialAd
import androidx.core.app.ActivityOptionsCompat
import app.navigation.SuggestionLauncher
import app.utils.createFadeAnimation
import app.utils.delay
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen

suspend fun PelnoNexScanningScreen.gotoResolvingDone() {

    val fadeOutAnim = createFadeAnimation(
        this@gotoResolvingDone,
        0f,
        0f,
        animDuration,
        1
    )
    binding!!.rocketView.startAnimation(fadeOutAnim)
    binding!!.totalAppTxt.startAnimation(fadeOutAnim)
    // Waits for the fade to finish so the views are hidden before the ad or the next screen
    // appears.
    delay(animDuration)

    // The screen may be detached after the delay; without an activity or binding, navigation is
    // skipped.
    this@gotoResolvingDone.baseActivity?.let { activity ->
        binding?.let { binding ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                androidx.core.util.Pair(binding.body, "MEMORY_BOOSTER_BODY"),
            ).toBundle()

            activity.showInterstitialAd {
                SuggestionLauncher.launchFromFragment(this@gotoResolvingDone,
                    this@gotoResolvingDone,
                    options)
            }
        }
    }
}
