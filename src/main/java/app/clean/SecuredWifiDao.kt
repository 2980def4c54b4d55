/*
 * Room writes to secured_wifi: insert overwrites any row with the same key, and deleteByMacAddress
 * removes every row with that MAC address.
 */
package app.clean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.WifiAccessPointSecuredEntity

@Dao
interface SecuredWifiDao {


	@Query("DELETE FROM secured_wifi WHERE mac_address=:macAddress")
	suspend fun deleteByMacAddress(macAddress: String)


	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(entity: WifiAccessPointSecuredEntity)
}
