/*
 * Replaces the fingerprint icon with the success drawable as soon as the grow-back animation
 * starts. The icon therefore reappears from scale 0.3 already showing success.
 */
package app.fingerprint

import android.animation.Animator
import com.antivirusmaster.oneboostcleaner.R

class UnlockSuccessListener(val fragment: FingerPrintLoginFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.imageView.setImageResource(R.drawable.finger_print_unlock_success)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
