package app.navigation

import androidx.navigation.fragment.findNavController
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

/** The manager's settings popup opens the app-lock settings dialog. */
class OpenAppLockSettingsAction(private val screen: AppLockManagerScreen) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateIfAction(R.id.go_to_app_lock_setting_screen)
    }
}
