/*
 * Moves and scales a view like ViewScaleFadeUpdateListener, but leaves all alphas unchanged.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.view.View

class ViewScaleUpdateListener(private val view: View, private val bottom: Int, private val offset : Int, private val distance : Float, private val scale: Float) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // At 125 the progress is 0.5, so the bottom sits halfway and the scale is midway.
        val fxp = ((animation.animatedValue as Int) - 0f) / (250 - 0f)
        view.bottom = (bottom + (offset + distance - bottom) * fxp).toInt()
        view.scaleX = 1f + (scale - 1f) * fxp
        view.scaleY = 1f + (scale - 1f) * fxp
    }
}
