/*
 * When invoked, opens the battery saver ignore destination from a fragment, with the action id
 * wrapped in argument-free ActionOnlyNavDirections.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class BatterySaverIgnoreNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // The directions' actionId is checked against the current destination first, and
        // navigation is skipped if it is absent.
        fragment.findNavController()
            .navigateIfActionForDirections(
                ActionOnlyNavDirections(R.id.action_main_screen_to_batterySaverIgnoreScreen)
            )
    }
}
