package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.str
import app.database.MemoryBoostIgnoreEntity

class MemoryBoostIgnoreDaoImpl(db: RoomDatabase) : MemoryBoostIgnoreDao {
    private val s = DaoSupport(db)

    override fun observeAll(): LiveData<List<MemoryBoostIgnoreEntity>> =
        s.live("memory_boost_ignore_table", "SELECT * FROM memory_boost_ignore_table") { MemoryBoostIgnoreEntity(it.str("packageName")) }

    override suspend fun insert(entities: List<MemoryBoostIgnoreEntity>) {
        s.writeEach("INSERT OR ABORT INTO `memory_boost_ignore_table` (`packageName`) VALUES (?)", entities.map { arrayOf(it.packageName) })
    }

    override suspend fun delete(entity: MemoryBoostIgnoreEntity) {
        s.write("DELETE FROM `memory_boost_ignore_table` WHERE `packageName` = ?", entity.packageName)
    }
}
