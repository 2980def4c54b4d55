package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A daily auto-clean time (table auto_clean_scheduler; same columns as the auto-scan one). */
@Entity(tableName = "auto_clean_scheduler")
data class AutoCleanSchedule(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val hour: Int,
    val minute: Int,
    val isEnable: Boolean
)
