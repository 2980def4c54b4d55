/*
 * Callback that follows R.id.auto_clean_navigation and then finishes the fragment's host activity.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAutoCleanAndFinish(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.auto_clean_navigation
        )

        // Comes after the navigate call; with no attached activity the safe call skips this step.
        fragment.activity?.finish()

        return Unit
    }
}
