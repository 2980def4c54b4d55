/*
 * Prepares an entrance animation when its animator starts: the anchor view is shown at zero alpha
 * so the animation can fade it in, the tab layout is made visible and the screen is locked.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class FadeInStartListener(
    private val anchorView: View,
    private val screen: MidaFenMainScreen
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        anchorView.alpha = 0.0f
        anchorView.visibility = View.VISIBLE
        screen.binding.rlMultiTabLayout.visibility = View.VISIBLE
        // Only set here; the panel end listeners clear it once their animations finish.
        screen.isLocked = true
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
