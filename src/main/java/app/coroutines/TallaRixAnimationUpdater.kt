/*
 * Copies each frame's animated value into the view model's minAlpha when mode is 0, and into
 * maxAlpha for any other mode. The value must be a Float, or the cast throws.
 */
package app.coroutines

import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

class TallaRixAnimationUpdater(val viewModel: ParentCpuCoolerViewModel, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> viewModel.minAlpha.value = animation.animatedValue as Float
            else -> viewModel.maxAlpha.value = animation.animatedValue as Float
        }
    }
}
