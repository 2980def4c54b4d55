/*
 * Returns its Boolean input as is after cancelling the view model's fade-out and fade-in animators
 * and the pulse animator when it is not null.
 */
package app.coroutines

import androidx.arch.core.util.Function
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

class CancelCpuAnimationsOnStop(val viewModel: ParentCpuCoolerViewModel) :
    Function<Boolean, Boolean> {
    override fun apply(input: Boolean): Boolean {
        viewModel.fadeOutAnimator.cancel()
        viewModel.fadeInAnimator.cancel()
        viewModel.pulseAnimator?.cancel()

        return input
    }
}
