/*
 * Callback that follows R.id.auto_clean_navigation, handing the fragment's NavController to the
 * top-level navigateIfAction form instead of calling it as an extension.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAutoClean(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.auto_clean_navigation
        )


        return Unit
    }
}
