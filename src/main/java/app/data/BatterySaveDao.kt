/*
 * Room data access for battery_table, keyed by package name: suspend lookups, inserts and deletes,
 * plus an observable list of every row.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BatterySaveDao {
    /**
     * The comparison yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT COUNT(*) > 0 FROM battery_table WHERE packageName =:packageName")
    suspend fun existsByPackageName(packageName: String): Boolean

    @Query("SELECT * FROM battery_table WHERE packageName=:packageName")
    suspend fun findByPackageName(packageName: String): BatterySaveEntity?

    @Query("SELECT * FROM battery_table")
    fun getAll(): LiveData<List<BatterySaveEntity>>

    /**
     * REPLACE overwrites the row that has the same packageName instead of failing, and returns the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BatterySaveEntity): Long

    @Delete
    suspend fun delete(entity: BatterySaveEntity)
}
