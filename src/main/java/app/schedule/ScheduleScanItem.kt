/*
 * Pairs a ScheduleItem with a time-of-day value and a mutable delete flag.
 */
package app.schedule

import app.model.ScheduleItem

data class ScheduleScanItem(
    val scheduleItem: ScheduleItem,
    val timeOfDay: Int,
    var isDelete: Boolean
) {
    override fun toString(): String =
        "ScheduleScanItemRecyclerView(scheduleItem=$scheduleItem, timeOfDay=$timeOfDay, isDelete=$isDelete)"
}
