package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.int
import app.database.SchedulerScanEntity

class AutoScanSchedulerDaoImpl(db: RoomDatabase) : AutoScanSchedulerDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor -> SchedulerScanEntity(c.int("id"), c.int("hour"), c.int("minute"), c.int("isEnable") != 0) }

    override suspend fun insert(entity: SchedulerScanEntity): Long =
        s.write("INSERT OR ABORT INTO `auto_scan_scheduler` (`id`,`hour`,`minute`,`isEnable`) VALUES (nullif(?, 0),?,?,?)",
            entity.id, entity.hour, entity.minute, entity.isEnable)

    override suspend fun update(entity: SchedulerScanEntity) {
        s.write("UPDATE OR ABORT `auto_scan_scheduler` SET `id` = ?,`hour` = ?,`minute` = ?,`isEnable` = ? WHERE `id` = ?",
            entity.id, entity.hour, entity.minute, entity.isEnable, entity.id)
    }

    override suspend fun existsAt(hour: Int, minute: Int): Boolean =
        s.first("SELECT COUNT(*)>0 FROM auto_scan_scheduler where hour=? and minute=? LIMIT 1", hour, minute) { it.getInt(0) != 0 } ?: false

    override suspend fun deleteById(id: Int) {
        s.write("DELETE FROM auto_scan_scheduler where id=?", id)
    }

    override fun getAll(): LiveData<List<SchedulerScanEntity>> =
        s.live("auto_scan_scheduler", "SELECT * FROM auto_scan_scheduler ORDER BY hour, minute DESC", row = row)

    override suspend fun findActiveInRange(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int): SchedulerScanEntity? =
        s.first("SELECT * FROM auto_scan_scheduler where isEnable = 1 and (hour * 60 + minute) >= (? * 60) + ? and (hour * 60 + minute) <= (? * 60) + ? ORDER BY hour, minute DESC LIMIT 1",
            fromHour, fromMinute, toHour, toMinute, row = row)
}
