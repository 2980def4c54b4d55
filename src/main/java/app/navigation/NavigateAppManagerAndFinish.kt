/*
 * Callback that follows R.id.app_manager_navigation and then finishes the fragment's host
 * activity.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateAppManagerAndFinish(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.findNavController().navigateIfAction(R.id.app_manager_navigation)

        // Ordered after navigation; the safe call makes this a no-op when no activity is attached.
        fragment.activity?.finish()

        return Unit
    }
}
