package app.autoclean.schedule

import app.schedule2.ScheduleCleanItem

class ItemComparator<T> : Comparator<T> {
    override fun compare(x: T, y: T): Int {
        // Orders by timeOfDay; any element not a ScheduleCleanItem throws ClassCastException.
        return ComparatorUtils.compare(
            (x as ScheduleCleanItem).timeOfDay,
            (y as ScheduleCleanItem).timeOfDay
        )
    }
}
