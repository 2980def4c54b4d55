/*
 * Callback that follows R.id.action_main_screen_to_auto_scan_navigation and then finishes the
 * fragment's host activity.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAutoScanAndFinish(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.action_main_screen_to_auto_scan_navigation
        )

        // Runs only after the navigate call returns; skipped by the safe call when no activity is
        // attached.
        fragment.activity?.finish()

        return Unit
    }
}
