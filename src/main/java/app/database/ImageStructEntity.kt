/*
 * Room rows keyed by image path, which is not generated; quality and paramEncode are mutable for
 * in-place updates.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "image_struct_entity_table")
data class ImageStructEntity(
    @ColumnInfo(name = "img_path")@PrimaryKey(autoGenerate = false) val imgPath: String,
    @ColumnInfo(name = "quality") var quality: Double,
    @ColumnInfo(name = "param_encode") var paramEncode: String
)
