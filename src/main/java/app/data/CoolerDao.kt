/*
 * Room data access for cooler_table, whose rows are TallaRixEntity: suspend lookup, existence
 * check, insert and delete by package name, plus an observable full listing.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CoolerDao {
    @Query("SELECT COUNT(*) > 0 FROM cooler_table WHERE packageName =:packageName")
    suspend fun existsByPackageName(packageName: String): Boolean

    @Query("SELECT * FROM cooler_table WHERE packageName=:packageName")
    suspend fun findByPackageName(packageName: String): TallaRixEntity?

    @Query("SELECT * FROM cooler_table")
    fun getAll(): LiveData<List<TallaRixEntity>>

    /**
     * REPLACE means inserting an existing packageName overwrites that row rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TallaRixEntity): Long

    @Delete
    suspend fun delete(entity: TallaRixEntity)
}
