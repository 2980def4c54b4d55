/*
 * Fades the rocket view, waits for the fade to finish, then shows an interstitial ad and opens the
 * result screen from the ad's callback.
 */
package app.pelnonex.actions

import ads.interstitial.showInterstitialAd
import app.navigation.NavigatePelnoNexResult
import kotlinx.coroutines.delay
import utils.createAlphaAnimation
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen

internal suspend fun PelnoNexScanningScreen.gotoMemoryResult() {

    val fadeOutAnim = createAlphaAnimation(
        0f,
        0.1f,
        animDuration
    )
    // The !! throws if the binding has already been cleared.
    binding!!.rocketView.startAnimation(fadeOutAnim)
    // Waits for the same animDuration so the fade ends before the ad appears.
    delay(animDuration)

    requireActivity().showInterstitialAd {
        debounce(NavigatePelnoNexResult(binding!!.contentLayout,
            binding!!.backgroundView,
            binding!!.statusText,
            this@gotoMemoryResult))
    }
}
