package app.navigation

import androidx.navigation.fragment.findNavController
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

/** With intruder selfies on, the manager's intruder row opens the list of intruder photos. */
class UsageAccessRequestAction(private val screen: AppLockManagerScreen) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateIfAction(R.id.go_to_list_intruder_screen)
    }
}
