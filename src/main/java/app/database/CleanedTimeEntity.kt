/*
 * Room rows of package and time; generated ids let a package repeat.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cleaned_time_table")
data class CleanedTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val pkgName: String,
    val time: Long
)
