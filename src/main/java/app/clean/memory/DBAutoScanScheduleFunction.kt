/*
 * Works the same way as the auto-clean lookup but uses the auto-scan scheduler DAO. The matching
 * row becomes a ScheduleItem, or null.
 */
package app.clean.memory

import app.clean.AutoScanSchedulerDao
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DBAutoScanScheduleFunction {


    companion object {

        suspend fun selectSchedule(startHour:Int, startMinute:Int, endHour:Int, endMinute:Int):ScheduleItem? {
            // The !! throws if DatabaseHelper.instance is null.
            val scheduleDao: AutoScanSchedulerDao = DatabaseHelper.instance!!.getAutoScanSchedulerDao()
            val timeDiffer = scheduleDao.findActiveInRange(startHour, startMinute, endHour, endMinute)
            // The four fields id, hour, minute and isEnable are carried over.
            timeDiffer?.let {
                return ScheduleItem(it.id,it.hour,it.minute,it.isEnable)
            }?:return null
        }

    }


}
