/*
 * Room row stored in cooler_table and used through CoolerDao, with one row per packageName,
 * nullable system and owner flags, and timeScaned stored as lastTimeScaned.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cooler_table")
data class TallaRixEntity(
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
