/*
 * Callback that builds GoToBelriLioWhiteListDirections with the argument 0 and hands it to
 * navigateIfActionForDirections on the fragment's NavController, instead of using a raw action id.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.home.GoToBelriLioWhiteListDirections

class NavigateWithDefaultOptions(
    private val fragment: BaseFragment,
) : () -> Unit {

    override fun invoke(): Unit {
        val direction = GoToBelriLioWhiteListDirections(0)

        fragment.findNavController().navigateIfActionForDirections(direction)

        return Unit
    }
}
