/*
 * Plays the exit transition from the battery scan screen to its result. It fits the icon view over
 * the drawn battery and, for a low level, tints the action bar toward red. It then fades and
 * lowers the battery and its caption, and waits for that animation to end. Last it shows an
 * interstitial ad whose callback passes the body, icon and action bar views to
 * BatteryResultNavigation through the screen's debounce. fadeOutAnimation builds the shared fade;
 * the binding must be present while this runs, since it is read with !!.
 */
package app.batterysaver

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen
import ads.interstitial.InterstitialAds
import kotlinx.coroutines.CoroutineScope
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import app.navigation.BatteryResultNavigation
import app.util.CoroutineDelay

suspend fun CoroutineScope.batteryResultTransition(screen: BatterySaverScanningScreen) {
    // Place the icon view exactly over the drawn battery
    val layoutParams2 = screen.binding!!.iconBatteryView.layoutParams as ConstraintLayout.LayoutParams
    // Only width, height and top come from batteryRect; the rect's left offset is not applied
    // here.
    layoutParams2.width = screen.binding!!.batteryView.batteryRect.width().toInt()
    layoutParams2.height = screen.binding!!.batteryView.batteryRect.height().toInt()
    layoutParams2.topMargin = screen.binding!!.batteryView.batteryRect.top.toInt()
    screen.binding!!.iconBatteryView.layoutParams = layoutParams2

    // A missing count counts as 0, so an unknown level also takes the red branch.
    val batteryPercent = screen.parentViewModel().count.value ?: 0
    // For example, 30 animates the action bar to red, while 31 leaves its colour unchanged.
    if (batteryPercent <= 30) {
        val duration = screen.animationDuration
        screen.valueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(), ContextCompat.getColor(
                screen.requireContext(),
                R.color.callassistantActionbarGradientEndColor
            ),
            ContextCompat.getColor(screen.requireContext(), R.color.redGradientEndColor)
        ).apply {
            this.duration = duration
            // The binding is read with ?. because update callbacks keep arriving after this
            // coroutine has moved on, when the view may already be gone.
            addUpdateListener { screen.binding?.actionBarView?.setBackgroundColor(it.animatedValue as Int) }
            start()
        }
    }

    // A drop of 0.1f lowers the views by a tenth of their own height as they fade.
    val middle = fadeOutAnimation(screen.animationDuration, 0.1f)
    screen.binding!!.batteryView.startAnimation(middle)
    screen.binding!!.batteryInfo.startAnimation(middle)
    // Waits one animation length so the fade finishes before the ad and navigation start.
    CoroutineDelay.delay(screen.animationDuration)

    InterstitialAds.showInterstitialAd(screen.requireActivity()) {
        screen.debounce(
            BatteryResultNavigation(
                screen.binding!!.body,
                screen.binding!!.iconBatteryView,
                screen.binding!!.actionBarView,
                screen
            )
        )
    }
}

// The battery and its caption fade out while sinking by the given share of their height.
internal fun fadeOutAnimation(duration: Long, drop: Float): Animation = AnimationSet(true).apply {
    addAnimation(AlphaAnimation(1f, 0f))
    addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, drop))
    this.duration = duration
    // fillAfter keeps the faded, shifted end state instead of snapping the views back when the
    // animation ends.
    fillAfter = true
}
