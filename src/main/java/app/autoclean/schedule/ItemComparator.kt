/*
 * Orders ScheduleCleanItem values by ascending timeOfDay, and any other type fails the cast.
 */
package app.autoclean.schedule

import app.schedule2.ScheduleCleanItem

class ItemComparator<T> : Comparator<T> {
    override fun compare(x: T, y: T): Int {
        return (x as ScheduleCleanItem).timeOfDay.compareTo((y as ScheduleCleanItem).timeOfDay)
    }
}
