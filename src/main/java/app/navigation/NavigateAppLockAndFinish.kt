/*
 * Callback that follows R.id.app_lock_navigation through navigateIfAction and then finishes the
 * host activity.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAppLockAndFinish(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.findNavController().navigateIfAction(R.id.app_lock_navigation)

        // Runs after the navigate call; the safe call skips finish when the fragment has no
        // activity.
        fragment.activity?.finish()

        return Unit
    }
}
