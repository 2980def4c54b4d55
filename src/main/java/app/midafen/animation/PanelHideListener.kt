/*
 * Finishes a panel-hiding animation in the same way as PanelEndListener: the tab layout is hidden
 * and made opaque, the selected tab is scrolled into view and the screen lock is released.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class PanelHideListener(
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        screen.binding.rlMultiTabLayout.visibility = View.INVISIBLE
        screen.binding.rlMultiTabLayout.alpha = 1.0f
        screen.scrollToSelectedTab()
        // Android also calls onAnimationEnd after a cancel, so the lock is released either way.
        screen.isLocked = false
    }
}
