/*
 * Shows the tab panel and locks the screen as soon as its animator starts. PanelEndListener or
 * PanelHideListener later hides the panel and clears the lock.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class PanelStartListener(
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        screen.binding.rlMultiTabLayout.visibility = View.VISIBLE
        screen.isLocked = true
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
