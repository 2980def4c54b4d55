package app.batterysaver

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen
import ads.interstitial.InterstitialAds
import kotlinx.coroutines.CoroutineScope
import navigation.BatteryResultNavigation
import util.CoroutineDelay

suspend fun CoroutineScope.batteryResultTransition(screen: BatterySaverScanningScreen) {
    // Place the icon view exactly over the drawn battery
    val layoutParams2 = screen.binding!!.iconBatteryView.layoutParams as ConstraintLayout.LayoutParams
    // Sizes come from the drawn battery rectangle and are truncated to whole pixels.
    layoutParams2.width = screen.binding!!.batteryView.batteryRect.width().toInt()
    layoutParams2.height = screen.binding!!.batteryView.batteryRect.height().toInt()
    layoutParams2.topMargin = screen.binding!!.batteryView.batteryRect.top.toInt()
    screen.binding!!.iconBatteryView.layoutParams = layoutParams2

    // A missing battery level counts as 0, which also starts the red colour animation below.
    val batteryPercent = screen.parentViewModel().cooler.batteryLevel().value ?: 0
    // At 30 percent or less the colour animates toward red over the same duration as the view
    // animation.
    if (batteryPercent <= 30) {
        val duration = screen.animationDuration
        screen.animator = ValueAnimator.ofObject(
            ArgbEvaluator(), ContextCompat.getColor(
                screen.requireContext(),
                R.color.callassistantActionbarGradientEndColor
            ),
            ContextCompat.getColor(screen.requireContext(), R.color.redGradientEndColor)
        ).apply {
            this.duration = duration
            addUpdateListener(com.applovin.exoplayer2.ui.m_2(screen))
            start()
        }
    }

    val middle = CoroutineDelay.show(screen, 0f, 0.1f, screen.animationDuration, 1)
    screen.binding!!.batteryView.startAnimation(middle)
    screen.binding!!.batteryInfo.startAnimation(middle)
    // Waits for the animation to finish before showing the ad.
    CoroutineDelay.delay(screen.animationDuration)

    // Navigation runs in the ad callback, so the binding must still be set by then or the non-null
    // assertions throw.
    InterstitialAds.showInterstitialAd(screen.requireActivity()) {
        screen.runSafely(
            BatteryResultNavigation(
                screen.binding!!.body,
                screen.binding!!.iconBatteryView,
                screen.binding!!.actionBarView,
                screen
            )
        )
    }
}
