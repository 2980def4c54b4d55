/*
 * Update listener with two modes. Mode 0 feeds the animated value in as progress and switches the
 * rocket into reverse near 100. Any other mode drives the icon's rotation.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.ui.memoryboost.AnimationRocket

class RocketProgressListener(private val rocket: AnimationRocket, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // progress mode
            0 -> {
                rocket.setCurProcess((animation.animatedValue as Float).toInt())
                // The window (99, 101] catches frames near 100 without exact float equality. For
                // example, 99.6 triggers it and 99.0 does not, and every frame inside it sets
                // reverse again.
                if (animation.animatedValue as Float > 99 && animation.animatedValue as Float <= 101) {
                    rocket.reverse = true
                    rocket.updatePointerPosition()
                }
                rocket.invalidate()
            }

            else -> {
                rocket.iconRotation = animation.animatedValue as Float
                // Rotation is flagged only for positive angles, so 0 or below turns it off.
                rocket.rotatesIcon = (animation.animatedValue as Float) > 0
                rocket.invalidate()
            }
        }
    }
}
