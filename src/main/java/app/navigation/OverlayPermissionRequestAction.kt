package app.navigation

import androidx.navigation.fragment.findNavController
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

/** Once the chosen apps are locked, setup gives way to the manager screen. */
class OverlayPermissionRequestAction(private val screen: AppLockSetupScreen) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateIfAction(R.id.go_to_app_lock_manager_screen)
    }
}
