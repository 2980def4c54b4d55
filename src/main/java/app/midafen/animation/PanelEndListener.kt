/*
 * Puts the tab panel back at rest when its animator ends: the panel is hidden, it is made opaque
 * again, the screen scrolls to the selected tab and the lock from the start listeners is cleared.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class PanelEndListener(
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        screen.binding.rlMultiTabLayout.visibility = View.INVISIBLE
        // Reset so the next start listener shows the panel fully opaque, whatever alpha the
        // animation left.
        screen.binding.rlMultiTabLayout.alpha = 1.0f
        screen.scrollToSelectedTab()
        screen.isLocked = false
    }
}
