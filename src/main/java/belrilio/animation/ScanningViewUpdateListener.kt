/*
 * Turns each animator frame into drawing state for the scanning view, with one listener per mode.
 * Mode 0 reads an Int angle for the progress arc, mode 1 reads a Float scale for an expanding
 * shield outline, and any other mode reads a Float percentage for the label. Each update writes
 * the view's fields and then invalidates it.
 */
package belrilio.animation

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.View
import com.example.antivirus.applock.clean.ui.virusscanner.VirusShieldScanningView
import kotlin.math.roundToInt

class ScanningViewUpdateListener(
    private val view: VirusShieldScanningView,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            MODE_SWEEP -> updateSweep(animator)
            MODE_PULSE -> updatePulse(animator)
            else -> updatePercents(animator)
        }
    }

    private fun updateSweep(animator: ValueAnimator) {
        view.progressAngle = animator.animatedValue as Int
        // At 180 both branches give 60, so the arc start does not jump. For example, 90 gives a
        // start of 30 and a sweep of 60.
        val remapped = if (view.progressAngle < 180) {
            view.progressAngle / 3f
        } else {
            // Remap [180, 360] -> [60, 360]
            view.mapRange(view.progressAngle.toFloat(), 180f, 360f, 60f, 360f)
        }
        view.startAngle = remapped
        view.sweepAngle = view.progressAngle - view.startAngle
        // The shift comes after the sweep is computed, so the sweep uses the start before the
        // 90-degree shift.
        view.startAngle -= 90
        view.invalidate()
    }

    private fun updatePulse(animator: ValueAnimator) {
        if (view.visibility != View.VISIBLE) return

        view.pulsePath.reset()
        // The path is copied fresh from shieldPath each frame so that scaling does not build up
        // across frames.
        view.pulsePath.set(view.shieldPath)

        val scaleFactor = animator.animatedValue as Float
        val matrix = Matrix().apply {
            setScale(scaleFactor, scaleFactor, view.shieldBounds.centerX(), view.shieldBounds.centerY())
        }
        view.pulsePath.transform(matrix)

        // As the scale grows from 1.0 to 1.4, the stroke thins from 8 density units toward 1 and
        // alpha fades from 255 toward 0.
        val strokeWidth = view.mapRange(scaleFactor, 1.0f, 1.4f, 8f * view.density, 1f)
        val alpha = view.mapRange(scaleFactor, 1.0f, 1.4f, 255f, 0f)

        view.pulsePaint.setStrokeWidth(strokeWidth)
        view.pulsePaint.setAlpha(alpha.toInt())

        view.invalidate()
    }

    private fun updatePercents(animator: ValueAnimator) {
        if (view.visibility != View.VISIBLE) return

        // For example, 42.6 becomes 43.
        view.percent = (animator.animatedValue as Float).roundToInt()
        view.percentText = "${view.percent}%"
        view.invalidate()
    }

    private companion object {
        const val MODE_SWEEP = 0
        const val MODE_PULSE = 1
    }
}
