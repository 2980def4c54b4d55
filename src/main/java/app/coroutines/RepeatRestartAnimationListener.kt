/*
 * Listens to an animator and calls the view model's startFadeIn on each repeat. Start, end and
 * cancel events have no effect, so a run that does not repeat never triggers it.
 */
package app.coroutines

import android.animation.Animator
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

class RepeatRestartAnimationListener(val viewModel: ParentCpuCoolerViewModel) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        viewModel.startFadeIn()
    }
}
