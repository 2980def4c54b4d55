/*
 * Room rows of package, image string and time; id is nullable so a null id lets Room generate one
 * on insert.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "intruder_table")
data class IntruderEntity(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "pkgName") val pkgName: String,
    @ColumnInfo(name = "image") val image: String,
    @ColumnInfo(name = "time") val time: Long
)
