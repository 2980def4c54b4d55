/*
 * Room access to intruder_table, observed newest first by time; rows are inserted one at a time
 * and removed either all together or by image path.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.database.IntruderEntity

@Dao
interface IntruderDao {

	@Query("SELECT * FROM intruder_table ORDER BY time DESC")
	fun findAll(): LiveData<List<IntruderEntity>>

	@Query("DELETE FROM intruder_table")
	suspend fun deleteAll()


	@Insert
	suspend fun insert(entity: IntruderEntity): Long

	@Query("DELETE FROM intruder_table WHERE image=:imgPath")
	suspend fun deleteByImagePath(imgPath: String)
}
