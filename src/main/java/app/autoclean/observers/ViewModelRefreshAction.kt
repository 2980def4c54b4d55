/*
 * Passed to GrantPermissionDialog; invoking it re-runs the view model's checkPermissionAndProceed.
 */
package app.autoclean.observers

import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class ViewModelRefreshAction(private val screen: AutoCleanListScheduleScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.checkPermissionAndProceed()
    }
}
