/*
 * When the animation ends, puts the view's nextDrawable, if set, on its main image. It then
 * reports COMPLETED or DONE to the state listener, depending on the completed flag given at
 * construction; the other callbacks do nothing.
 */
package app.tallarix.ui

import android.animation.Animator
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage

class AnimationEndListener(
    private val view: TallaRixResolvingListItemView,
    private val completed: Boolean
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // The swap comes before the stage report, so the listener already sees the new image.
        view.nextDrawable?.let { view.imageView.setImageDrawable(it) }

        if (completed) {
            view.stateListener?.onStateChanged(ResolveStage.COMPLETED)
        } else {
            view.stateListener?.onStateChanged(ResolveStage.DONE)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
