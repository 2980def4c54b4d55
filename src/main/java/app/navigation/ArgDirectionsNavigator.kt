package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.belrilio.screen.BelriLioIgnoreListDirections

/**
 * ID goes into BelriLioIgnoreListDirections. Nothing happens if its action is undefined here.
 */
class ArgDirectionsNavigator(
    private val ID: Int, private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfActionForDirections(BelriLioIgnoreListDirections(ID))
    }
}
