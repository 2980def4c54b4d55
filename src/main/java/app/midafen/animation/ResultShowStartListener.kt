/*
 * Opens the result panel when its animator starts. The tagged child fragment is shown, the web
 * view layout becomes visible at zero alpha so the animation can fade it in, and the screen is
 * locked until ResultPanelEndListener runs.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import ext.showFragment
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class ResultShowStartListener(
    private val screen: MidaFenMainScreen,
    private val fragmentTag: String
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        screen.childFragmentManager.showFragment(fragmentTag)
        screen.binding.webviewLayout.alpha = 0.0f
        screen.binding.webviewLayout.visibility = View.VISIBLE
        screen.binding.rlMultiTabLayout.visibility = View.VISIBLE
        screen.isLocked = true
    }
}
