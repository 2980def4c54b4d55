/*
 * Room rows of hour, minute and an enabled flag under generated ids.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auto_scan_scheduler")
data class SchedulerScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val hour: Int,
    val minute: Int,
    val isEnable: Boolean
)
