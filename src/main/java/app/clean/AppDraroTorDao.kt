/*
 * Room access to app_lock_notification_table. getAll is LiveData that Room re-queries whenever the
 * table changes. The suspend methods look up rows by package name, insert them (replacing any row
 * with the same key) or remove them.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.AppDraroTorEntity

@Dao
interface AppDraroTorDao {

	@Query("SELECT * FROM app_lock_notification_table")
	fun getAll(): LiveData<List<AppDraroTorEntity>>

	@Query("DELETE FROM app_lock_notification_table WHERE package_name IN(:listPkgName)")
	suspend fun deleteByPackageNames(listPkgName: List<String>)

	/**
	 * Returns null when no row has this package name.
	 */
	@Query("SELECT * FROM app_lock_notification_table WHERE package_name=:pkgName")
	suspend fun findByPackageName(pkgName: String): AppDraroTorEntity?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(entity: AppDraroTorEntity)

	@Delete
	suspend fun delete(entity: AppDraroTorEntity)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAll(entities: List<AppDraroTorEntity>)
}
