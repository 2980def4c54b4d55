/*
 * Stores rows in cleaned_time_table; insert returns the new row id.
 */
package app.clean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.database.CleanedTimeEntity

@Dao
interface CleanedTimeDao {

	/**
	 * This read is not suspend, so it blocks its caller.
	 */
	@Query("SELECT * FROM cleaned_time_table")
	fun getAll(): List<CleanedTimeEntity>

	@Insert
	suspend fun insert(entity: CleanedTimeEntity): Long
}
