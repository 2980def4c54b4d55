/*
 * Moves from the resolve-done screen to the suggestion screen once its animation ends. After a
 * further 1400 ms it forwards the screen's type and description arguments and shares the screen's
 * root view as a transition element.
 */
package app.suggestion.observers

import android.os.Bundle
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.navigation.navigateIfAction
import com.example.antivirus.applock.clean.functions.suggestion.screens.ResolveDoneScreen
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.delay

internal class ResolveDoneAnimationListener(private val resolveDoneScreen: ResolveDoneScreen) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // The wait runs in the screen's lifecycle scope, so it is cancelled if the screen is
        // destroyed before the delay ends.
        resolveDoneScreen.lifecycleScope.launchWhenCreated {
            delay(1400)
            val currentType = resolveDoneScreen.navArgs.type
            val description = resolveDoneScreen.navArgs.description

            val extras =
                FragmentNavigatorExtras(Pair(resolveDoneScreen.binding!!.root, "SUGGESTION_SCANNING_TO_RESULT_BODY"))

            // These keys match the ones ResolveDoneScreenArgs.fromBundle reads.
            val bundle = Bundle().apply {
                putInt("type", currentType)
                putString("description", description)
            }
            resolveDoneScreen.findNavController().navigateIfAction(
                R.id.action_global_suggest_screen, bundle, null, extras
            )
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
