/*
 * Looks up a schedule row from findActiveInRange using a start and end hour and minute, then turns
 * it into a ScheduleItem, or null when there is no match.
 */
package app.clean.memory

import app.clean.AutoCleanSchedulerDao
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DBAutoCleanScheduleFunction {


    companion object {

        suspend fun selectSchedule(
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int
        ): ScheduleItem? {
            // Throws if DatabaseHelper.instance has not been set.
            val scheduleDao: AutoCleanSchedulerDao = DatabaseHelper.instance!!.getAutoCleanSchedulerDao()
            val timeDiffer = scheduleDao.findActiveInRange(
                startHour,
                startMinute,
                endHour,
                endMinute
            )
            // Copies id, hour, minute and isEnable. A null lookup returns null.
            timeDiffer?.let {
                return ScheduleItem(it.id, it.hour, it.minute,it.isEnable)
            }?:return null

        }


    }

}
