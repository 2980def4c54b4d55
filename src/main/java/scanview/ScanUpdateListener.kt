/*
 * Feeds each ValueAnimator frame into ScanView, with one listener instance per animated property.
 */
package scanview

import android.animation.ValueAnimator
import android.view.View

/**
 * Writes an animator's current value into the [ScanView] property selected by [kind].
 */
class ScanUpdateListener(
        val view: ScanView, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Only kind 0 calls invalidate, so the other values become visible when a kind 0 update
        // triggers a redraw. A kind 2 value is dropped while the view is not VISIBLE.
        when (kind) {
            0 -> {
                view.outerRotation = animator.animatedValue as Float
                view.invalidate()
            }
            1 -> view.middleRotation = animator.animatedValue as Float
            2 -> if (view.visibility == View.VISIBLE) view.bitmapScale = animator.animatedValue as Float
            else -> view.bubbleRotation = animator.animatedValue as Float
        }
    }
}
