/*
 * Room entity for whitelist_table with no fields. It implements the BaseDao interface.
 */
package app.data

import androidx.room.Entity

@Entity(tableName = "whitelist_table")
class WhitelistEntity : BaseDao {
}
