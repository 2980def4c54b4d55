/*
 * Animates the ring progress toward each observed percent while the content layout is visible,
 * ignoring values below the ring's current progress. Each new value cancels the running animator
 * and starts a new one from where the ring currently shows.
 */
package app.privelio.observer

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen
import com.example.antivirus.applock.clean.ui.duplicateimage.ColorfulRingProgressView

class ProgressObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        var percent: Int = (t as Number).toInt()
        if (screen.binding.contentLayout.isVisible && screen.binding.ringProgress.progress <= percent) {
            val ringProgress: ColorfulRingProgressView = screen.binding.ringProgress
            // Clamp to 0..100, then animate from the current progress to the new value
            if (percent > 100) {
                percent = 100
            } else if (percent < 0) {
                percent = 0
            }
            // Starting from currentProgress rather than progress keeps the ring from jumping when
            // a value arrives mid-animation.
            ringProgress.fromProgress = ringProgress.currentProgress
            if (percent.toFloat() != ringProgress.fromProgress) {
                ringProgress.progressAnimator?.cancel()
                val animator = ValueAnimator()
                animator.setFloatValues(ringProgress.fromProgress, percent.toFloat())
                animator.addUpdateListener { ringProgress.currentProgress = it.animatedValue as Float }
                animator.interpolator = AccelerateDecelerateInterpolator()
                // Example: from 30 to 75 the gap is 45, over 20, so the animation takes 800 ms;
                // from 30 to 40 it takes 400 ms.
                animator.duration = if (percent - ringProgress.fromProgress > 20) 800L else 400L
                ringProgress.progressAnimator = animator
                animator.start()
            }
        }
    }
}
