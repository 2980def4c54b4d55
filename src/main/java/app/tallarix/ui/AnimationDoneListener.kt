/*
 * Reports ResolveStage.DONE to the view's state listener, if one is set, when the animation ends;
 * the other callbacks do nothing.
 */
package app.tallarix.ui

import android.animation.Animator
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage

class AnimationDoneListener(
    private val view: TallaRixResolvingListItemView
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Android also calls this after a cancel, so a cancelled animation still reports DONE.
        view.stateListener?.onStateChanged(ResolveStage.DONE)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
