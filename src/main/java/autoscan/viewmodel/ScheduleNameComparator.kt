/*
 * Orders schedule rows by timeOfDay, ascending: 7:30 (450) comes before 21:05 (1265). Any argument
 * that is not a ScheduleScanItem throws on the cast.
 */
package autoscan.viewmodel


import app.schedule.ScheduleScanItem

class ScheduleNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as ScheduleScanItem).timeOfDay,
            (o2 as ScheduleScanItem).timeOfDay
        )

    }
}
