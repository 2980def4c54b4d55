/*
 * When the preceding rocket animation ends, this marks the icon as shifted. It then starts an 800
 * ms animation from 0 to the offset that vertically centres the icon.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.ui.memoryboost.AnimationRocket

class RocketAnimatorListener(private val rocket: AnimationRocket) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        rocket.iconShifted = true
        // Example: view height 400 and icon height 100 give 200 - 50 = 150, which is also the fade
        // distance.
        val alphaOffset = (rocket.height / 2.0f) - (rocket.icon.height / 2.0f)
        val alphaAnimator = ValueAnimator.ofFloat(0F, alphaOffset)
        alphaAnimator.duration = 800
        alphaAnimator.addUpdateListener(RocketAlphaListener(rocket, alphaOffset))
        alphaAnimator.start()
    }
}
