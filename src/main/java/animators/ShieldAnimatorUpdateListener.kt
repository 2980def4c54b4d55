package animators

import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.ui.wifiscanner.ShieldScanningView

/**
 * Drives the shield's scanning wedge: kind 0 (0..360) turns it, kind 1 (1.0..1.4) widens it.
 */
class ShieldAnimatorUpdateListener(private val view: ShieldScanningView, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> view.startAngle = (animation.animatedValue as Int).toFloat()
            else -> view.sweepDegree = 90f * animation.animatedValue as Float
        }
        view.invalidate()
    }
}
