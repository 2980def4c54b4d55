package app.clean

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.clean.DaoSupport.Companion.marks
import app.clean.DaoSupport.Companion.str
import app.database.AppDraroTorEntity

class AppDraroTorDaoImpl(db: RoomDatabase) : AppDraroTorDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor -> AppDraroTorEntity(c.str("package_name")) }
    private val insertSql = "INSERT OR REPLACE INTO `app_lock_notification_table` (`package_name`) VALUES (?)"

    override fun getAll(): LiveData<List<AppDraroTorEntity>> =
        s.live("app_lock_notification_table", "SELECT * FROM app_lock_notification_table", row = row)

    override suspend fun deleteByPackageNames(listPkgName: List<String>) {
        s.write("DELETE FROM app_lock_notification_table WHERE package_name IN(${marks(listPkgName.size)})", *listPkgName.toTypedArray())
    }

    override suspend fun findByPackageName(pkgName: String): AppDraroTorEntity? =
        s.first("SELECT * FROM app_lock_notification_table WHERE package_name=?", pkgName, row = row)

    override suspend fun insert(entity: AppDraroTorEntity) {
        s.write(insertSql, entity.packageName)
    }

    override suspend fun delete(entity: AppDraroTorEntity) {
        s.write("DELETE FROM `app_lock_notification_table` WHERE `package_name` = ?", entity.packageName)
    }

    override suspend fun insertAll(entities: List<AppDraroTorEntity>) {
        s.writeEach(insertSql, entities.map { arrayOf(it.packageName) })
    }
}
