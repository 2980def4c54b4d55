/*
 * Room data access for image_struct_entity_table: loads every row at once, inserts batches and
 * deletes rows by image path.
 */
package app.data

import app.database.ImageStructEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageStructDao {
    @Query("SELECT * FROM image_struct_entity_table")
    suspend fun getAll(): List<ImageStructEntity>

    /**
     * Returns one row id per inserted entity, in list order. Rows with conflicting keys are
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<ImageStructEntity>): List<Long>

    /**
     * Room expands the list into the IN clause. Paths that match no row are ignored.
     */
    @Query("DELETE FROM image_struct_entity_table WHERE img_path in (:paths)")
    suspend fun deleteByPaths(paths: List<String>)


}
