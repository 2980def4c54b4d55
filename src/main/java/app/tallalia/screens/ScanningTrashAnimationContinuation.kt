/*
 * Ends the scanning animation. After the scan-done handling, it waits for valueAnimator to stop.
 * It then sizes the overlay and footer to the scanning view's rectangles, finishes and fades the
 * scan drawing, and transitions four views.
 */
package app.tallalia.screens

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen

import utils.createAlphaAnimation
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.postTransitionFourViews

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import kotlinx.coroutines.delay

suspend fun TallaLiaScanningScreen.scanningTrashAnimation() {
    onScanDone()
    // Polls every 500 ms; a null animator counts as not running.
    while (valueAnimator?.isRunning == true) {
        delay(500L)
    }

    // binding must be non-null from here on, because each !! throws otherwise.
    binding!!.apply {
        // The overlay and footer take the width, height and top of the trash and junk-size
        // rectangles, truncated to whole pixels.
        overlayView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = scanningView.trashRect.width().toInt()
            height = scanningView.trashRect.height().toInt()
            topMargin = scanningView.trashRect.top.toInt()
        }

        footerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = scanningView.junkSizeRectF.width().toInt()
            height = scanningView.junkSizeRectF.height().toInt()
            topMargin = scanningView.junkSizeRectF.top.toInt()
        }

        scanningView.finishScan()

        this@scanningTrashAnimation.createAlphaAnimation().let {
            scanningView.startAnimation(it)
        }
    }

    // Gives the scan-finish animation animDuration before the four views transition.
    delay(animDuration)

    postTransitionFourViews(
        this,
        binding!!.dividerView,
        binding!!.contentLayout,
        binding!!.overlayView,
        binding!!.footerView
    )
}
