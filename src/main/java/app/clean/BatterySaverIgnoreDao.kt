/*
 * Room access to battery_saver_ignore_table: rows are added in bulk, removed one at a time by
 * primary key and observed through LiveData.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.database.BatterySaverIgnoreEntity

@Dao
interface BatterySaverIgnoreDao {

	@Insert
	suspend fun insertAll(entities: List<BatterySaverIgnoreEntity>)

	@Delete
	suspend fun delete(entity: BatterySaverIgnoreEntity)

	@Query("SELECT * FROM battery_saver_ignore_table")
	fun getAll(): LiveData<List<BatterySaverIgnoreEntity>>
}
