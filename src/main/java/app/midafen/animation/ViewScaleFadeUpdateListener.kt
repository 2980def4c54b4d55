/*
 * Shrinks a view from scale 1 to scale while moving its bottom from bottom to offset + distance.
 * It fades the appbar out and the multi-tab layout in. Progress is the animated Int divided by
 * 250.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class ViewScaleFadeUpdateListener(private val view: View, private val bottom: Int, private val offset : Int, private val distance : Float, private val scale: Float, private val screen : MidaFenMainScreen) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fxp = ((animation.animatedValue as Int) - 0f) / (250 - 0f)
        view.bottom = (bottom + (offset + distance - bottom) * fxp).toInt()
        view.scaleX = 1f + (scale - 1f) * fxp
        view.scaleY = 1f + (scale - 1f) * fxp
        screen.binding.appbar.alpha = 0f + (1f - 0f) * (1f - fxp)
        screen.binding.rlMultiTabLayout.alpha = 0f + (1f - 0f) * fxp
    }
}
