package app.data

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport
import app.clean.DaoSupport.Companion.long
import app.clean.DaoSupport.Companion.str

class MemoryDaoImpl(db: RoomDatabase) : MemoryDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor ->
        MemoryBootsEntity(c.str("packageName"), c.str("appName"), c.bool("isSysApp"), c.bool("isOwnerApp"), c.long("lastTimeScaned"))
    }

    override suspend fun findByPackageName(packageName: String): MemoryBootsEntity? =
        s.first("SELECT * FROM memory_table WHERE packageName=?", packageName, row = row)

    override suspend fun existsByPackageName(packageName: String): Boolean =
        s.first("SELECT COUNT(*) > 0 FROM memory_table WHERE packageName =?", packageName) { it.getInt(0) != 0 } ?: false

    override fun getAll(): LiveData<List<MemoryBootsEntity>> = s.live("memory_table", "SELECT * FROM memory_table", row = row)

    override suspend fun delete(entity: MemoryBootsEntity) {
        s.write("DELETE FROM `memory_table` WHERE `packageName` = ?", entity.packageName)
    }

    override suspend fun insert(entity: MemoryBootsEntity): Long =
        s.write("INSERT OR REPLACE INTO `memory_table` (`packageName`,`appName`,`isSysApp`,`isOwnerApp`,`lastTimeScaned`) VALUES (?,?,?,?,?)",
            entity.packageName, entity.appName, entity.isSysApp, entity.isOwnerApp, entity.timeScaned)
}

internal fun android.database.Cursor.bool(name: String): Boolean? =
    getColumnIndexOrThrow(name).let { if (isNull(it)) null else getInt(it) != 0 }
