/*
 * When invoked, opens the PelnoNex ignore destination from a fragment, with the action id wrapped
 * in argument-free ActionOnlyNavDirections.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class PelnoNexIgnoreNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfActionForDirections(
                ActionOnlyNavDirections(R.id.action_main_screen_to_pelnoNexIgnoreScreen)
            )
    }
}
