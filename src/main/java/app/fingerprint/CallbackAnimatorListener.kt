/*
 * Animator listener that calls the fragment's finishedListener, if one is set, when its animation
 * ends. Android also calls end after a cancel, so a cancelled run reports finished too.
 */
package app.fingerprint

import android.animation.Animator

class CallbackAnimatorListener (val fragment: FingerPrintLoginFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.finishedListener?.onFinished()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
