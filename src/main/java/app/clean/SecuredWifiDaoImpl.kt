package app.clean

import androidx.room.RoomDatabase
import app.database.WifiAccessPointSecuredEntity

class SecuredWifiDaoImpl(db: RoomDatabase) : SecuredWifiDao {
    private val s = DaoSupport(db)

    override suspend fun deleteByMacAddress(macAddress: String) {
        s.write("DELETE FROM secured_wifi WHERE mac_address=?", macAddress)
    }

    override suspend fun insert(entity: WifiAccessPointSecuredEntity) {
        s.write("INSERT OR REPLACE INTO `secured_wifi` (`mac_address`) VALUES (?)", entity.macAddress)
    }
}
