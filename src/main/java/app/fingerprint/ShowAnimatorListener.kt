/*
 * Listens to the success shrink-fade animation. When that animation ends without being cancelled,
 * it starts the fragment's grow-back hideAnimator. The canceled flag is set in onAnimationCancel
 * and cleared in onAnimationStart, because Android calls onAnimationEnd after a cancel as well.
 * Without the flag, the cancel-and-restart in setState would start the grow-back too early.
 */
package app.fingerprint

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator

class ShowAnimatorListener(val fragment: FingerPrintLoginFragment) : Animator.AnimatorListener {
    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (canceled) return
        // Built on the first success only. Its two listeners are attached once and are kept for
        // every later restart.
        if (fragment.hideAnimator == null) {
            fragment.hideAnimator = AnimatorSet()
            // Reverses the show animation: alpha 0 → 1 and scale 0.3 → 1.
            fragment.hideAnimator?.playTogether(
                ObjectAnimator.ofFloat(fragment.binding.imageView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(fragment.binding.imageView, "scaleX", 0.3f, 1f),
                ObjectAnimator.ofFloat(fragment.binding.imageView, "scaleY", 0.3f, 1f)
            )
            fragment.hideAnimator?.interpolator = AccelerateInterpolator()
            fragment.hideAnimator?.apply {
                this.duration = fragment.duration
                addListener(UnlockSuccessListener(fragment))
                addListener(CallbackAnimatorListener(fragment))
            }
            fragment.hideAnimator?.start()
        } else {
            // Stops a grow-back that is still running, so the restart begins again from alpha 0
            // and scale 0.3.
            fragment.hideAnimator?.cancel()
            fragment.hideAnimator?.setTarget(fragment.binding.imageView)
            fragment.hideAnimator?.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
