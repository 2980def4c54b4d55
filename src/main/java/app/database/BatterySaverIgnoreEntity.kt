/*
 * Room table of package names, each stored at most once as key.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "battery_saver_ignore_table")
data class BatterySaverIgnoreEntity (@PrimaryKey val packageName: String)
