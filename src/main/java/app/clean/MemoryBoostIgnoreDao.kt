/*
 * Room access to memory_boost_ignore_table: LiveData of all rows, a bulk insert with the default
 * abort-on-conflict strategy, and delete by primary key.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.database.MemoryBoostIgnoreEntity

@Dao
interface MemoryBoostIgnoreDao {

	@Query("SELECT * FROM memory_boost_ignore_table")
	fun observeAll(): LiveData<List<MemoryBoostIgnoreEntity>>

	@Insert
	suspend fun insert(entities: List<MemoryBoostIgnoreEntity>)

	@Delete
	suspend fun delete(entity: MemoryBoostIgnoreEntity)

}
