/*
 * Tracks the old holder's side of a change animation the same way as the new-holder listener, but
 * passes true to the dispatch calls to flag the old holder.
 */
package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeOldAnimatorListener(val itemAnimator: ItemAnimatorBase, val changeInfo: ItemAnimatorBase.ChangeInfo, val animator: ViewPropertyAnimator, val view: View) : ItemAnimatorBase.BaseAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            animator.setListener(null)
            // Resetting alpha and translation keeps a reused view from carrying over its faded or
            // shifted state.
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            itemAnimator.dispatchChangeFinished(changeInfo.oldHolder, true)
            changeInfo.oldHolder?.let { itemAnimator.changeAnimations.remove(it) }
            itemAnimator.dispatchFinishedWhenDone()
        }

        override fun onAnimationStart(animation: Animator) {
            itemAnimator.dispatchChangeStarting(changeInfo.oldHolder, true)
        }
    }
