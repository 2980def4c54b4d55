package app.pelnonex.actions

import ads.interstitial.showInterstitialAd
import app.navigation.NavigatePelnoNexResult
import app.utils.createFadeAnimation
import app.utils.delay
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen

internal suspend fun PelnoNexScanningScreen.gotoMemoryResult() {

    val fadeOutAnim = createFadeAnimation(
        this@gotoMemoryResult,
        0f,
        0.1f,
        animDuration,
        1
    )
    binding!!.rocketView.startAnimation(fadeOutAnim)
    delay(animDuration)

    // requireActivity throws if the screen is detached by the time the delay ends.
    requireActivity().showInterstitialAd {
        // Navigation runs only inside the ad callback, reading the binding at that moment.
        debounce(NavigatePelnoNexResult(binding!!.body,
            binding!!.actionBarView,
            binding!!.totalAppTxt,
            this@gotoMemoryResult))
    }
}
