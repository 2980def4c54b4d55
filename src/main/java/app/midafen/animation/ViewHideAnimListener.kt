/*
 * Makes the given view INVISIBLE and sets screen.isLocked back to false when the animation ends;
 * Android also calls onAnimationEnd after a cancel, so a cancelled animation also hides the view
 * and unlocks the screen.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

/**
 * 动画结束时隐藏视图并解除锁定
 */
class ViewHideAnimListener(
    private val view: View,
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {}
    
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        screen.isLocked = false
    }
    
    override fun onAnimationCancel(animation: Animator) {}
    
    override fun onAnimationRepeat(animation: Animator) {}
}
