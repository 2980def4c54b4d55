/*
 * Builds a calendar dialog from the screen and the current time on every value, true or false, and
 * shows it in the screen's child fragment manager unless one is already marked as showing.
 */
package app.autoscan.ui

import androidx.lifecycle.Observer

import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanListScanScheduleScreen

import app.reminder.ScanCalendarDialogFragment

class AutoScanDialogObserver(private val screen: AutoScanListScanScheduleScreen) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val dfm = screen.childFragmentManager
        val date = System.currentTimeMillis()
        val dialog = ScanCalendarDialogFragment(screen, date)
        // Only one calendar dialog may be shown at a time
        if (!ScanCalendarDialogFragment.isShowing) {
            // The flag is set before show, so a value arriving before the dialog appears is
            // ignored.
            ScanCalendarDialogFragment.isShowing = true
            dialog.show(dfm, "dialog")
        }
    }
}
