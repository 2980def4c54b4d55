/*
 * Callback that follows R.id.go_to_lock_notification_app_setting_screen on the fragment's
 * NavController through navigateIfAction, passing no arguments or transition extras.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateDraroTorAppSettings(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.go_to_lock_notification_app_setting_screen
        )


        return Unit
    }
}
