/*
 * Room rows marking junk to ignore: group name, optional file path or package, and size.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.junk.JunkFileType

/**
 * groupStyle throws IllegalArgumentException when group is not exactly a JunkFileType constant
 * name.
 */
@Entity(tableName = "ignore_file_clean_table")
data class IgnoreFileCleanEntity (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "group_style") val group: String,
    @ColumnInfo(name = "file_path") val filePath: String?,
    @ColumnInfo(name = "pkgName") val pkgName: String?,
    @ColumnInfo(name = "size") val size: Long
) {
    // Parses the stored group name back into its enum value
    val groupStyle get() = JunkFileType.valueOf(group)
}
