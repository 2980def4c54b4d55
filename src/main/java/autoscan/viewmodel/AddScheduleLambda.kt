/*
 * A suspending call that hands the view model's store, through isMediaItemSelected, a new
 * ScheduleItem built from 0, the captured hour and minute, and true.
 */
package autoscan.viewmodel

import app.model.ScheduleItem

class AddScheduleLambda(
    private val viewModel: AutoScanListScheduleViewModel,
    private val startHour: Int,
    private val startMinute: Int
) {
    suspend operator fun invoke() {
        viewModel.store.isMediaItemSelected(
            ScheduleItem(
                0, startHour, startMinute, true
            )
        )
    }
}
