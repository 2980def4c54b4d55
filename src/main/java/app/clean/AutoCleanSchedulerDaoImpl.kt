package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.int
import app.database.AutoCleanSchedule

class AutoCleanSchedulerDaoImpl(db: RoomDatabase) : AutoCleanSchedulerDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor -> AutoCleanSchedule(c.int("id"), c.int("hour"), c.int("minute"), c.int("isEnable") != 0) }

    override suspend fun insert(schedule: AutoCleanSchedule): Long =
        s.write("INSERT OR ABORT INTO `auto_clean_scheduler` (`id`,`hour`,`minute`,`isEnable`) VALUES (nullif(?, 0),?,?,?)",
            schedule.id, schedule.hour, schedule.minute, schedule.isEnable)

    override suspend fun findActiveInRange(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int): AutoCleanSchedule? =
        s.first("SELECT * FROM auto_clean_scheduler where isEnable = 1 and (hour * 60 + minute) >= (? * 60) + ? and (hour * 60 + minute) <= (? * 60) + ? ORDER BY hour, minute DESC LIMIT 1",
            fromHour, fromMinute, toHour, toMinute, row = row)

    override suspend fun update(schedule: AutoCleanSchedule) {
        s.write("UPDATE OR ABORT `auto_clean_scheduler` SET `id` = ?,`hour` = ?,`minute` = ?,`isEnable` = ? WHERE `id` = ?",
            schedule.id, schedule.hour, schedule.minute, schedule.isEnable, schedule.id)
    }

    override suspend fun existsAt(hour: Int, minute: Int): Boolean =
        s.first("SELECT COUNT(*)>0 FROM auto_clean_scheduler where hour=? and minute=? LIMIT 1", hour, minute) { it.getInt(0) != 0 } ?: false

    override suspend fun deleteById(id: Int) {
        s.write("DELETE FROM auto_clean_scheduler where id=?", id)
    }

    override fun getAll(): LiveData<List<AutoCleanSchedule>> =
        s.live("auto_clean_scheduler", "SELECT * FROM auto_clean_scheduler ORDER BY hour, minute DESC", row = row)
}
