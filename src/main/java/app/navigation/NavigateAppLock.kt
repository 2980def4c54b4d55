/*
 * Wraps a fragment as a no-argument callback that, when invoked, follows R.id.app_lock_navigation
 * on its NavController through navigateIfAction.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAppLock(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.findNavController().navigateIfAction(R.id.app_lock_navigation)


        return Unit
    }
}
