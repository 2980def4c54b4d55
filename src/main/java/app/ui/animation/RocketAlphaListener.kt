/*
 * Moves the rocket icon by the animated offset and fades it once it passes the halfway point.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.ui.memoryboost.AnimationRocket

class RocketAlphaListener(private val rocket: AnimationRocket, private val distance: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        val alpha = va.animatedValue as Float
        rocket.iconOffset = alpha
        if (alpha > distance / 2) {
            // Example: with distance 200, a value of 150 gives (50 / 100) * 100 = 50 alpha,
            // falling to 0 at the end.
            rocket.iconPaint!!.alpha = ((distance - alpha) / (distance / 2) * 100).toInt()
        }
        rocket.invalidate()
    }
}
