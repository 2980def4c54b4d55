/*
 * Room rows of notification title, content, package and time under a generated Long id;
 * notification_id is not a key, so it may repeat.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lock_notification_table")
data class DraroTorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "notification_id") val notificationId: Int,
    val title: String,
    val content: String,
    @ColumnInfo(name = "package_name") val packageName: String,
    val time: Long
)
