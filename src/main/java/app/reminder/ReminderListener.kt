/*
 * Callback contract that hands a selected ScheduleScanItem to its implementer.
 */
package app.reminder

import app.schedule.ScheduleScanItem

interface ReminderListener {
    fun onItemSelected(item: ScheduleScanItem)
}
