package app.autoclean

import app.schedule2.ScheduleCleanItem

/**
 * Told by the auto-clean list of a tap on a row's delete icon and of a change of its switch.
 */
interface AutoCleanListener {
    fun onItemClick(position: Int, item: ScheduleCleanItem)

    fun onClickSwitchItem(position: Int, item: ScheduleCleanItem)
}
