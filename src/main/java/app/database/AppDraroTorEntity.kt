/*
 * Room table keyed by package name alone, holding at most one row per package.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_lock_notification_table")
data class AppDraroTorEntity(
    @PrimaryKey @ColumnInfo(name = "package_name")
    val packageName: String
)
