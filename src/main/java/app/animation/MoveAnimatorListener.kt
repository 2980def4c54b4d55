/*
 * Follows one holder's move animation: it reports the start, cancel snaps the moved axes back to
 * zero, and end detaches the listener, reports the finish, drops the holder from moveAnimations
 * and checks whether all animations are done.
 */
package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class MoveAnimatorListener(val itemAnimator: ItemAnimatorBase, val holder: RecyclerView.ViewHolder, val deltaX: Int, val view: View, val deltaY: Int, val animator: ViewPropertyAnimator) : ItemAnimatorBase.BaseAnimatorListener() {

        override fun onAnimationStart(animator: Animator) {
            itemAnimator.dispatchMoveStarting(holder)
        }

        override fun onAnimationCancel(animator: Animator) {
            if (deltaX != 0) {
                view.translationX = 0F
            }
            if (deltaY != 0) {
                view.translationY = 0F
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            // this.animator is the ViewPropertyAnimator field, which the parameter name shadows.
            this.animator.setListener(null)
            itemAnimator.dispatchMoveFinished(holder)
            itemAnimator.moveAnimations.remove(holder)
            itemAnimator.dispatchFinishedWhenDone()
        }
    }
