package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.long
import app.clean.DaoSupport.Companion.str
import app.database.MidaFenBookmarkEntity

class MidaFenBookmarkDaoImpl(db: RoomDatabase) : MidaFenBookmarkDao {
    private val s = DaoSupport(db)

    override suspend fun countByFaviconPath(iconPath: String): Int =
        s.first("SELECT COUNT(*) FROM private_browser_bookmark WHERE favicon_path=?", iconPath) { it.getInt(0) } ?: 0

    override fun observeAll(): LiveData<List<MidaFenBookmarkEntity>> =
        s.live("private_browser_bookmark", "SELECT * FROM private_browser_bookmark") {
            MidaFenBookmarkEntity(it.long("id"), it.str("title"), it.str("url"), it.str("favicon_path"))
        }

    override suspend fun insert(entity: MidaFenBookmarkEntity): Long =
        s.write("INSERT OR ABORT INTO `private_browser_bookmark` (`id`,`title`,`url`,`favicon_path`) VALUES (nullif(?, 0),?,?,?)",
            entity.id, entity.title, entity.url, entity.faviconPath)

    override suspend fun updateFaviconPath(id: Long, path: String) {
        s.write("UPDATE private_browser_bookmark SET favicon_path =? WHERE id=?  ", path, id)
    }

    override suspend fun delete(entity: MidaFenBookmarkEntity) {
        s.write("DELETE FROM `private_browser_bookmark` WHERE `id` = ?", entity.id)
    }
}
