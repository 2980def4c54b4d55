/*
 * Room entity for process_info_table, keyed by package name, that stores whether the package is
 * stopped and when it was last used; the stopped field maps to the isStop column.
 */
package app.process

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "process_info_table")
data class ProcessInfoEntity(
    @PrimaryKey
    @ColumnInfo(name = "pkgName")
    @JvmField
    var pkgName: String,

    @ColumnInfo(name = "isStop")
    @JvmField
    var stopped: Boolean,

    @ColumnInfo(name = "lastTimeUsed")
    @JvmField
    var lastTimeUsed: Long
) {
    override fun toString(): String {
        return "ProcessInfoEntity(pkgName=$pkgName, isStop=$stopped, lastTimeUsed=$lastTimeUsed)"
    }
}
