/*
 * Wraps hour and minute in ScheduleItem(0, hour, minute, true) and passes it to the view model's
 * repository.
 */
package app.autoclean.schedule

import app.model.ScheduleItem

suspend fun addScheduleLambda(
    vm: AutoCleanListScheduleViewModel,
    hour: Int,
    minute: Int,
) {
    vm.repository.isMediaItemSelected(ScheduleItem(0, hour, minute, true))
}
