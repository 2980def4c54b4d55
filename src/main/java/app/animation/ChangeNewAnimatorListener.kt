/*
 * Tracks the new holder's side of a change animation: it reports the start, and on end it resets
 * the view, reports the finish, removes the holder from changeAnimations and checks whether all
 * animations are done.
 */
package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeNewAnimatorListener(
    val itemAnimator: ItemAnimatorBase,
    val changeInfo: ItemAnimatorBase.ChangeInfo, val animator: ViewPropertyAnimator, val view: View) : ItemAnimatorBase.BaseAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            animator.setListener(null)
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            // false flags the new holder here; ChangeOldAnimatorListener passes true instead.
            itemAnimator.dispatchChangeFinished(changeInfo.newHolder, false)
            changeInfo.newHolder?.let{
            itemAnimator.changeAnimations.remove(it)}
            itemAnimator.dispatchFinishedWhenDone()
        }

        override fun onAnimationStart(animation: Animator) {
            itemAnimator.dispatchChangeStarting(changeInfo.newHolder, false)
        }
    }
