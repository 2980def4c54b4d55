package app.clean

import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.int
import app.clean.DaoSupport.Companion.long
import app.clean.DaoSupport.Companion.str
import app.database.CleanedTimeEntity

class CleanedTimeDaoImpl(db: RoomDatabase) : CleanedTimeDao {
    private val s = DaoSupport(db)

    override fun getAll(): List<CleanedTimeEntity> =
        s.listNow("SELECT * FROM cleaned_time_table", emptyArray()) { CleanedTimeEntity(it.int("id"), it.str("pkgName"), it.long("time")) }

    override suspend fun insert(entity: CleanedTimeEntity): Long =
        s.write("INSERT OR ABORT INTO `cleaned_time_table` (`id`,`pkgName`,`time`) VALUES (nullif(?, 0),?,?)", entity.id, entity.pkgName, entity.time)
}
