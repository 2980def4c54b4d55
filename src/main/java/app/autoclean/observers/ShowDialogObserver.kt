/*
 * Shows a CleanCalendarDialog, seeded with the current time, in the screen's child fragment
 * manager.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import app.ui.dialog.CleanCalendarDialog
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class ShowDialogObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val unused = value as Boolean
        val manager = screen.childFragmentManager
        val currentTime = System.currentTimeMillis()
        val dialog = CleanCalendarDialog(screen, currentTime)
        if (!CleanCalendarDialog.isCalendarShowing) {
            // The shared flag is set before show, so emissions arriving before it is cleared open
            // no second dialog.
            CleanCalendarDialog.isCalendarShowing = true
            dialog.show(manager, "dialog")
        }
    }
}
