/*
 * Callback that follows R.id.battery_saver_navigation on the fragment's NavController through
 * navigateIfAction, passing no arguments, options or extras.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateBatterySaver(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.battery_saver_navigation
        )


        return Unit
    }
}
