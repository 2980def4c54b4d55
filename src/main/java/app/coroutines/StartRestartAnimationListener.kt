/*
 * Listens to an animator and calls the view model's startFadeIn each time that animator starts.
 * End, cancel and repeat events do nothing here, so the fade-in is tied to the start alone.
 */
package app.coroutines

import android.animation.Animator
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

class StartRestartAnimationListener(val viewModel: ParentCpuCoolerViewModel) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        viewModel.startFadeIn()
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
