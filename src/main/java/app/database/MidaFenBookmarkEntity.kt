/*
 * Room bookmark rows of title, URL and favicon path, keyed by a generated Long id, so duplicate
 * URLs are allowed.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "private_browser_bookmark")
data class MidaFenBookmarkEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String,
    val url: String,
    @ColumnInfo(name = "favicon_path") val faviconPath: String
)
