/*
 * Callback that, when invoked, follows R.id.app_manager_navigation on the fragment's NavController
 * through the navigateIfAction extension and does nothing else.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAppManager(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.findNavController().navigateIfAction(R.id.app_manager_navigation)


        return Unit
    }
}
