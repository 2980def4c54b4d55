package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.int
import app.clean.DaoSupport.Companion.long
import app.clean.DaoSupport.Companion.marks
import app.clean.DaoSupport.Companion.str
import app.database.ClipboardEntity

class ClipboardDaoImpl(db: RoomDatabase) : ClipboardDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor -> ClipboardEntity(c.int("id"), c.str("content"), c.long("time")) }

    override fun getAll(): LiveData<List<ClipboardEntity>> =
        s.live("clipboard_table", "SELECT * FROM clipboard_table ORDER BY time DESC", row = row)

    override suspend fun findLatest(): ClipboardEntity? = s.first("SELECT * FROM clipboard_table ORDER BY id DESC LIMIT 1", row = row)

    override suspend fun insert(entity: ClipboardEntity): Long =
        s.write("INSERT OR ABORT INTO `clipboard_table` (`id`,`content`,`time`) VALUES (nullif(?, 0),?,?)", entity.id, entity.content, entity.time)

    override suspend fun deleteByIds(idList: List<Int>) {
        s.write("DELETE FROM clipboard_table where id in (${marks(idList.size)})", *idList.toTypedArray())
    }

    override suspend fun deleteById(id: Int) {
        s.write("DELETE FROM clipboard_table where id=?", id)
    }

    override suspend fun findById(id: Int): ClipboardEntity? = s.first("SELECT * FROM clipboard_table where id=? ", id, row = row)
}
