package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.belrilio.screen.BelriLioWhiteListDirections

class IntIdDirectionsNavigatorI5(
    private val ID: Int, private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // ID goes into BelriLioWhiteListDirections. Nothing happens if its action is undefined
        // here.
        fragment.findNavController().navigateIfActionForDirections(
            BelriLioWhiteListDirections(ID)
        )
    }
}
