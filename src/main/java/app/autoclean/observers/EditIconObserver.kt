/*
 * Switches the btnDelete icon with the schedule mode: the edit icon in EDIT mode and the tick icon
 * in any other mode. binding must be non-null whenever a value arrives, or the !! throws.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import app.autoclean.schedule.ScheduleMode
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class EditIconObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val mode = value as ScheduleMode
        if (mode == ScheduleMode.EDIT) {
            screen.binding!!.btnDelete.setImageResource(R.drawable.autoscan_edit_icon)
        } else {
            screen.binding!!.btnDelete.setImageResource(R.drawable.autoscan_tick_icon)
        }
    }
}
