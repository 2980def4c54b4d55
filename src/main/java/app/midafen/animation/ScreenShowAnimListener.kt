/*
 * Sets screen.isLocked to true when the animation it is attached to starts; its other callbacks do
 * nothing, so another listener must clear the lock.
 */
package app.midafen.animation

import android.animation.Animator
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

/**
 * 动画开始时锁定界面
 */
class ScreenShowAnimListener(
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {
        screen.isLocked = true
    }
    
    override fun onAnimationEnd(animation: Animator) {}
    
    override fun onAnimationCancel(animation: Animator) {}
    
    override fun onAnimationRepeat(animation: Animator) {}
}
