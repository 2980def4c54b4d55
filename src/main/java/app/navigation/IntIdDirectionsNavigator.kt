/*
 * Opens the clipboard detail destination, passing the ID given at construction into
 * GoToClipboardDetailDirections.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.clipboard.GoToClipboardDetailDirections

class IntIdDirectionsNavigator(
    private val ID: Int, private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfActionForDirections(GoToClipboardDetailDirections(ID))
    }
}
