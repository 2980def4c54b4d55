/*
 * Room table of package names, each kept at most once as key.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "memory_boost_ignore_table")
data class MemoryBoostIgnoreEntity(@PrimaryKey val packageName: String)
