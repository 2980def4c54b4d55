/*
 * Invoked as a no-argument function, it opens the add-ignore boost destination from a dialog host.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import com.antivirusmaster.oneboostcleaner.R

class AddIgnoreBoostNavigator(private val host: BaseDialogFragment) : () -> Unit {
    override fun invoke() {
        // Nothing happens when there is no current destination or it lacks this action.
        host.findNavController()
            .navigateIfAction(R.id.action_main_screen_to_addIgnoreBoostScreen)
    }
}
