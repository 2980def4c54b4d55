package app.clean.memory

import app.dao.AutoScanScheduleDao
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DBAutoScanScheduleFunction {


    companion object {

        /**
         * Null when no schedule falls in the range. Otherwise id, hour, minute and isEnable are
         * mapped onto a ScheduleItem.
         */
        suspend fun selectSchedule(startHour:Int, startMinute:Int, endHour:Int, endMinute:Int):ScheduleItem? {
            val scheduleDao:AutoScanScheduleDao = DatabaseHelper.instance!!.getAutoScanScheduleDao()
            val timeDiffer = scheduleDao.isExistScheduleInTimeRange(startHour, startMinute, endHour, endMinute)
            timeDiffer?.let {
                return ScheduleItem(it.id,it.hour,it.minute,it.isEnable)
            }?:return null
        }

    }


}
