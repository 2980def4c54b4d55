/*
 * When the animation starts, loads the view's nextDrawable, if any, into its secondary image view;
 * AnimationEndListener later puts the same drawable on the main image.
 */
package app.tallarix.ui

import android.animation.Animator
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView

class AnimationStartListener(
    private val view: TallaRixResolvingListItemView
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        view.nextDrawable?.let { view.secondaryImageView.setImageDrawable(it) }
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
