/*
 * Room access to auto_clean_scheduler rows, each holding an hour, a minute and an isEnable flag.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.AutoCleanSchedule

@Dao
interface AutoCleanSchedulerDao {

	@Insert
	suspend fun insert(schedule: AutoCleanSchedule): Long


	/**
	 * Finds one enabled schedule inside an inclusive window measured in minutes since midnight.
	 * For example, 08:00–09:30 gives 480–570, so rows at 08:15 (495) and 09:10 (550) both match.
	 * Hour sorts ascending and only minute is descending, so 08:15 is returned.
	 */
	@Query("SELECT * FROM auto_clean_scheduler where isEnable = 1 and (hour * 60 + minute) >= (:fromHour * 60) + :fromMinute and (hour * 60 + minute) <= (:toHour * 60) + :toMinute ORDER BY hour, minute DESC LIMIT 1")
	suspend fun findActiveInRange(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int): AutoCleanSchedule?

	@Update
	suspend fun update(schedule: AutoCleanSchedule)


	/**
	 * True if any row sits at exactly this time, whether enabled or not.
	 */
	@Query("SELECT COUNT(*)>0 FROM auto_clean_scheduler where hour=:hour and minute=:minute LIMIT 1")
	suspend fun existsAt(hour: Int, minute: Int): Boolean

	@Query("DELETE FROM auto_clean_scheduler where id=:id")
	suspend fun deleteById(id: Int)

	@Query("SELECT * FROM auto_clean_scheduler ORDER BY hour, minute DESC")
	fun getAll(): LiveData<List<AutoCleanSchedule>>


}
