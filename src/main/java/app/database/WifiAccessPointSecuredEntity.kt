/*
 * Room table of MAC address strings, the key, so each address appears once.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "secured_wifi")
data class WifiAccessPointSecuredEntity(@ColumnInfo(name = "mac_address") @PrimaryKey val macAddress: String)
