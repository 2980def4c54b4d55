/*
 * Listens for the end of an animation and then restarts the view model's fade-out animator over
 * 1500 ms, with an updater that writes each frame into maxAlpha. It ignores start, cancel and
 * repeat events.
 */
package app.coroutines

import android.animation.Animator
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

class EndAnimationListener(val viewModel: ParentCpuCoolerViewModel) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        viewModel.fadeOutAnimator.duration = 1500
        // A run still in progress is cancelled so that start() begins again from the first frame
        // with the new duration.
        if (viewModel.fadeOutAnimator.isRunning) {
            viewModel.fadeOutAnimator.cancel()
        }
        viewModel.fadeOutAnimator.addUpdateListener(
            TallaRixAnimationUpdater(
                viewModel, 2
            )
        )
        viewModel.fadeOutAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
