/*
 * Opens the destination of ResultToIgnoreListAction, passing it the ID given at construction.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.tallalia.screens.ResultToIgnoreListAction

class IntIdDirectionsNavigatorI4(
    private val ID: Int, private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfActionForDirections(ResultToIgnoreListAction(ID))
    }
}
