package navigation

import androidx.navigation.fragment.findNavController
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.ListIntruderScreen

/** The intruder list's settings popup opens the app-lock settings dialog. */
class OpenSettingsAction(private val screen: ListIntruderScreen) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateIfAction(R.id.go_to_app_lock_setting_screen)
    }
}
