/*
 * Room data access for memory_table rows keyed by package name: suspend lookup, existence check,
 * insert and delete, plus a LiveData view of every row.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MemoryDao {

    @Query("SELECT * FROM memory_table WHERE packageName=:packageName")
    suspend fun findByPackageName(packageName: String): MemoryBootsEntity?

    @Query("SELECT COUNT(*) > 0 FROM memory_table WHERE packageName =:packageName")
    suspend fun existsByPackageName(packageName: String): Boolean

    /**
     * Not suspend, because the LiveData runs the query itself and emits the full list again when
     * memory_table changes.
     */
    @Query("SELECT * FROM memory_table")
    fun getAll(): LiveData<List<MemoryBootsEntity>>

    @Delete
    suspend fun delete(entity: MemoryBootsEntity)

    /**
     * A row whose packageName already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: MemoryBootsEntity): Long
}
