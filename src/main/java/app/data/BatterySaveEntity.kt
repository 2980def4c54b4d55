package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * packageName is the primary key, so each app has one row.
 */
@Entity(tableName = "battery_table")
data class BatterySaveEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "packageName")
    val packageName: String,
    @ColumnInfo(name = "appName")
    val appName: String,
    @ColumnInfo(name = "lastTimeScaned")
    val timeScaned: Long
)
