package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.str
import app.database.BatterySaverIgnoreEntity

class BatterySaverIgnoreDaoImpl(db: RoomDatabase) : BatterySaverIgnoreDao {
    private val s = DaoSupport(db)

    override suspend fun insertAll(entities: List<BatterySaverIgnoreEntity>) {
        s.writeEach("INSERT OR ABORT INTO `battery_saver_ignore_table` (`packageName`) VALUES (?)", entities.map { arrayOf(it.packageName) })
    }

    override suspend fun delete(entity: BatterySaverIgnoreEntity) {
        s.write("DELETE FROM `battery_saver_ignore_table` WHERE `packageName` = ?", entity.packageName)
    }

    override fun getAll(): LiveData<List<BatterySaverIgnoreEntity>> =
        s.live("battery_saver_ignore_table", "SELECT * FROM battery_saver_ignore_table") { BatterySaverIgnoreEntity(it.str("packageName")) }
}
