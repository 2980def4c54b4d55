/*
 * Opens the BelriLio ignore list from a fragment, using GoToBelriLioIgnoreListDirections built
 * from the fixed argument 0.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.home.GoToBelriLioIgnoreListDirections

class DefaultDirectionsNavigatorB(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfActionForDirections(GoToBelriLioIgnoreListDirections(0))
    }
}
