/*
 * Room row for func_lock_table keyed by funcName, so names cannot repeat.
 */
package app.lock.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "func_lock_table")
data class FuncLockEntity(
    @PrimaryKey
    @ColumnInfo(name = "funcName")
    val funcName: String
)
