/*
 * Extends a ProgressBar built without attributes, adding a timed linear animation of its progress
 * property and a way to swap its progress drawable by resource id.
 */
package app.image

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

class AnimatedProgressBar(context: Context) : ProgressBar(context, null, 0) {
    fun animateProgress(progress: Int, duration: Long) {
        // A zero or negative duration sets the progress at once instead of animating it.
        if (duration > 0) {
            val animator = ObjectAnimator.ofInt(this, "progress", this.progress, progress)
            animator.setDuration(duration)
            animator.interpolator = LinearInterpolator()
            animator.start()
        } else {
            this.progress = progress
        }
        invalidate()
    }
    fun setProgressBarDrawable(resId: Int) {
        setProgressDrawable(ContextCompat.getDrawable(context, resId))
        invalidate()
    }
}
