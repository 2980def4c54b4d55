/*
 * Room access to lock_notification_table. getAll and the lookup by notification id and package are
 * blocking. observeAll is LiveData sorted by package name, then newest time first.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.DraroTorEntity

@Dao
interface DraroTorDao {


	@Query("SELECT * FROM lock_notification_table")
	fun getAll(): List<DraroTorEntity>


	@Query("SELECT * FROM lock_notification_table ORDER BY package_name ASC,time DESC")
	fun observeAll(): LiveData<List<DraroTorEntity>>

	@Query("DELETE FROM lock_notification_table WHERE id in (:listId)")
	suspend fun deleteByIds(listId: List<Long>)


	/**
	 * Replaces any row with a conflicting key and returns the inserted row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(entity: DraroTorEntity): Long

	@Query("SELECT * FROM lock_notification_table WHERE notification_id=:notificationId and package_name=:pkgName  limit 1")
	fun findByNotificationIdAndPackage(pkgName: String, notificationId: Int): DraroTorEntity?
}
