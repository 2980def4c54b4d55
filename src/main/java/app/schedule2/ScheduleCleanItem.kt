package app.schedule2

import app.autoclean.schedule.ScheduleMode
import app.model.ScheduleItem

/**
 * One row of the auto-clean list: the stored schedule, its time as minutes of the day (the list's
 * sort key) and the screen's mode (delete icons show in SAVE mode, while editing).
 */
data class ScheduleCleanItem(
    val scheduleItem: ScheduleItem,
    val timeOfDay: Int,
    val mode: ScheduleMode
)
