/*
 * Picks the screen's trash icon image from the schedule mode: the edit icon in EDIT mode and the
 * tick icon in any other mode.
 */
package app.autoscan.ui

import androidx.lifecycle.Observer

import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanListScanScheduleScreen

import autoscan.viewmodel.ScheduleMode

class AutoScanIconObserver(private val screen: AutoScanListScanScheduleScreen) : Observer<ScheduleMode> {
    override fun onChanged(value: ScheduleMode) {
        if (value == ScheduleMode.EDIT) {
            // The binding must be set while this observer is active; the non-null assertion throws
            // otherwise.
            screen.binding!!.trashIcon.setImageResource(R.drawable.autoscan_edit_icon)
        } else {
            screen.binding!!.trashIcon.setImageResource(R.drawable.autoscan_tick_icon)
        }
    }
}
