/*
 * Room row for app_lock_table holding one package name; a null id lets Room generate the key.
 */
package app.lock.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_lock_table")
data class AppLockEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int ?= null,

    @ColumnInfo(name = "packageName")
    val packageName: String
)
