/*
 * Room access to auto_scan_scheduler rows, each carrying an hour, a minute and an isEnable flag.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.SchedulerScanEntity

@Dao
interface AutoScanSchedulerDao {
	@Insert
	suspend fun insert(entity: SchedulerScanEntity): Long


	@Update
	suspend fun update(entity: SchedulerScanEntity)


	/**
	 * True when any row, enabled or not, has exactly this hour and minute.
	 */
	@Query("SELECT COUNT(*)>0 FROM auto_scan_scheduler where hour=:hour and minute=:minute LIMIT 1")
	suspend fun existsAt(hour: Int, minute: Int): Boolean


	@Query("DELETE FROM auto_scan_scheduler where id=:id")
	suspend fun deleteById(id: Int)


	@Query("SELECT * FROM auto_scan_scheduler ORDER BY hour, minute DESC")
	fun getAll(): LiveData<List<SchedulerScanEntity>>


	/**
	 * The bounds are inclusive minutes since midnight. For 22:00–23:59 (1320–1439), rows at 22:40
	 * and 23:05 both match. The 22:40 row wins because hour sorts ascending before minute sorts
	 * descending.
	 */
	@Query("SELECT * FROM auto_scan_scheduler where isEnable = 1 and (hour * 60 + minute) >= (:fromHour * 60) + :fromMinute and (hour * 60 + minute) <= (:toHour * 60) + :toMinute ORDER BY hour, minute DESC LIMIT 1")
	suspend fun findActiveInRange(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int): SchedulerScanEntity?


}
