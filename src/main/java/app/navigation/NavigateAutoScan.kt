/*
 * Callback that follows R.id.action_main_screen_to_auto_scan_navigation from the fragment's
 * NavController through the top-level navigateIfAction, with no arguments, options or extras.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAutoScan(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.action_main_screen_to_auto_scan_navigation
        )


        return Unit
    }
}
