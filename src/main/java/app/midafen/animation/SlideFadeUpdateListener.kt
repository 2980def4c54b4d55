/*
 * Expands a tab view toward the web view's bottom edge while scaling it from scale up to 1.
 * Progress is the animated Int divided by 250, so the animator is expected to run from 0 to 250.
 * At 125 the progress is 0.5. Mode 0 fades the multi-tab layout out and the view in. Other modes
 * also fade the appbar in, and fade the web view layout in instead of the view.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class SlideFadeUpdateListener(private val view : View, private val bottom : Int, private val screen : MidaFenMainScreen, private val scale : Float, private val mode : Int) :
    ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0 ->{
                val fxp = ((animation.animatedValue as Int) - 0f) / (250 - 0f)
                // The target bottom is read from webviewLayout on every frame, not captured once.
                view.bottom = (bottom + (screen.binding.webviewLayout.bottom - bottom) * fxp).toInt()
                view.scaleX = scale + (1f - scale) * fxp
                view.scaleY = scale + (1f - scale) * fxp
                screen.binding.rlMultiTabLayout.alpha = 0f + (1f - 0f) * (1f - fxp)
                // The 1.5 factor brings alpha to 1 at about two thirds of the range, near a value
                // of 167.
                view.alpha = 0f + (1f - 0f) * fxp * 1.5f
            }

            else ->{
                val fxp = ((animation.animatedValue as Int) - 0f) / (250 - 0f)
                view.bottom = (bottom + (screen.binding.webviewLayout.bottom - bottom) * fxp).toInt()
                view.scaleX = scale + (1f - scale) * fxp
                view.scaleY = scale + (1f - scale) * fxp
                screen.binding.appbar.alpha = 0f + (1f - 0f) * fxp
                screen.binding.rlMultiTabLayout.alpha = 0f + (1f - 0f) * (1f - fxp)
                screen.binding.webviewLayout.alpha = 0f + (1f - 0f) * fxp * 1.5f
            }
        }
    }
}
