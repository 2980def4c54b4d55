/*
 * On each emission shows a new GrantPermissionDialog in the activity's fragment manager, tagged
 * with the dialog class name, and hands it a ViewModelRefreshAction that re-runs the view model's
 * permission check.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import appmanager.GrantPermissionDialog
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class BottomSheetObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val granted = value as Boolean
        val dialog = GrantPermissionDialog.newInstance(ViewModelRefreshAction(screen))
        dialog.show(
            screen.requireActivity().supportFragmentManager,
            GrantPermissionDialog::class.java.name
        )
    }
}
