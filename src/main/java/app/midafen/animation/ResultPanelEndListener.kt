/*
 * Closes the result panel once its animation ends: the web view layout is hidden, the anchor view
 * gets its full size back, the tagged child fragment is hidden and the lock set by
 * ResultShowStartListener is released.
 */
package app.midafen.animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import ext.hideFragment
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class ResultPanelEndListener(
    private val screen: MidaFenMainScreen,
    private val anchorView: View,
    private val fragmentTag: String
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        screen.binding.webviewLayout.visibility = View.INVISIBLE
        // Scale and height are reset because the closing animation may have shrunk the anchor.
        anchorView.scaleX = 1.0f
        anchorView.scaleY = 1.0f
        val lp = anchorView.layoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the params is needed so the view lays itself out again with the new height.
        anchorView.layoutParams = lp
        screen.binding.rlMultiTabLayout.alpha = 1.0f
        screen.childFragmentManager.hideFragment(fragmentTag)
        screen.isLocked = false
    }
}
