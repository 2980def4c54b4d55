/*
 * Room rows of text content with a time, keyed by a generated id.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "clipboard_table")
data class ClipboardEntity (@PrimaryKey(autoGenerate = true) val id: Int, val content: String, val time: Long)
