package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per packageName. isSysApp and isOwnerApp may be null, so readers must handle that.
 */
@Entity(tableName = "memory_table")
data class MemoryBootsEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "packageName")
    val packageName: String,
    @ColumnInfo(name = "appName")
    val appName: String,
    @ColumnInfo(name = "isSysApp")
    val isSysApp: Boolean?,
    @ColumnInfo(name = "isOwnerApp")
    val isOwnerApp: Boolean?,
    @ColumnInfo(name = "lastTimeScaned")
    val timeScaned: Long
)
