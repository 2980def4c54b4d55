/*
 * Base for the app's fragments. The sealed onCreate reads the fade duration and sets move
 * transitions before calling onSetup. onViewCreated then calls onEnterTransitionEnd once the
 * shared-element entry is taken to be finished. The class also has the same 600 ms debounce as
 * BaseDialogFragment and a dispatchAction hook that BaseActivity calls.
 */
package app.base

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.SuggestionLauncher
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.delay

abstract class BaseFragment : Fragment(), SuggestionLauncher {

    var lastClickTime: Long = 0 // Initialize the last click time to 0
    private var isProcessing: Boolean = false

    fun getBaseActivity() : BaseActivity? {
        return if (activity != null) activity as BaseActivity else null
    }

    /**
     * Starts at 500 but onCreate replaces it with the fade_out_view_duration resource.
     */
    var animDuration :Long = 500

    fun debounce(
        action: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        // Only the time since the last accepted call resets isProcessing, so at most one action
        // runs every 600 ms.
        if (currentTime - lastClickTime >= 600) {
            lastClickTime = currentTime
            isProcessing = false
        }
        if (isProcessing) {
            return
        }
        isProcessing = true
        action.invoke()
    }

    protected open fun onSetup(savedInstanceState: Bundle?) {}

    protected open fun onEnterTransitionEnd() {

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animDuration = resources.getInteger(R.integer.fade_out_view_duration).toLong()
        val motion = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = motion
        reenterTransition = motion
        allowEnterTransitionOverlap = true
        allowReturnTransitionOverlap = true
        onSetup(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate always stores a Transition here, so unless onSetup replaced it, the callback
        // runs 350 ms after the fragment is resumed.
        if (sharedElementEnterTransition is Transition) {
            lifecycleScope.launchWhenResumed {
                delay(350)
                onEnterTransitionEnd()
            }
        } else onEnterTransitionEnd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Return true to claim the action and keep BaseActivity from passing it on to this fragment's
     * children.
     */
    open fun dispatchAction(
        actionName: String,
        extra: Any?
    ) : Boolean {
        return false
    }

    /**
     * Screens that cache views of their pages drop them here when their view is destroyed.
     */
    open fun clearViewCache() {}
}
