package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.int
import app.clean.DaoSupport.Companion.long
import app.clean.DaoSupport.Companion.marks
import app.clean.DaoSupport.Companion.str
import app.database.DraroTorEntity

class DraroTorDaoImpl(db: RoomDatabase) : DraroTorDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor ->
        DraroTorEntity(c.long("id"), c.int("notification_id"), c.str("title"), c.str("content"), c.str("package_name"), c.long("time"))
    }

    override fun getAll(): List<DraroTorEntity> = s.listNow("SELECT * FROM lock_notification_table", emptyArray(), row)

    override fun observeAll(): LiveData<List<DraroTorEntity>> =
        s.live("lock_notification_table", "SELECT * FROM lock_notification_table ORDER BY package_name ASC,time DESC", row = row)

    override suspend fun deleteByIds(listId: List<Long>) {
        s.write("DELETE FROM lock_notification_table WHERE id in (${marks(listId.size)})", *listId.toTypedArray())
    }

    override suspend fun insert(entity: DraroTorEntity): Long =
        s.write("INSERT OR REPLACE INTO `lock_notification_table` (`id`,`notification_id`,`title`,`content`,`package_name`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)",
            entity.id, entity.notificationId, entity.title, entity.content, entity.packageName, entity.time)

    override fun findByNotificationIdAndPackage(pkgName: String, notificationId: Int): DraroTorEntity? =
        s.listNow("SELECT * FROM lock_notification_table WHERE notification_id=? and package_name=?  limit 1", arrayOf(notificationId, pkgName), row).firstOrNull()
}
