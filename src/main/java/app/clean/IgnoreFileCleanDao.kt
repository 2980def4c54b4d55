/*
 * Room access to ignore_file_clean_table, whose entries are matched by package name or by file
 * path. insertIgnoreFileClean wraps the raw insert with a duplicate check.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.database.IgnoreFileCleanEntity

@Dao
interface IgnoreFileCleanDao {

	@Query("SELECT * FROM ignore_file_clean_table")
	suspend fun getAll(): List<IgnoreFileCleanEntity>

	@Insert
	suspend fun insert(entity: IgnoreFileCleanEntity)

	/**
	 * Removes every row whose package name is in the first list or whose file path is in the
	 * second.
	 */
	@Query("DELETE FROM ignore_file_clean_table WHERE pkgName in (:listPkgNames) OR file_path in (:listFilePaths)")
	suspend fun deleteByPackageOrPath(listPkgNames: List<String>, listFilePaths: List<String>)

	@Query("SELECT COUNT(*) > 0 FROM ignore_file_clean_table WHERE pkgName = :pkgName")
	suspend fun existsByPkgName(pkgName: String): Boolean

	@Query("SELECT COUNT(*) > 0 FROM ignore_file_clean_table WHERE file_path = :filePath")
	suspend fun existsByFilePath(filePath: String): Boolean

	@Query("SELECT * FROM ignore_file_clean_table")
	fun observeAll(): LiveData<List<IgnoreFileCleanEntity>>

	/**
	 * Runs the existence check and the insert in one transaction. Entries in group
	 * HIDDEN_CACHE_APP are deduplicated by pkgName and all others by filePath. An entry whose key
	 * is null is skipped.
	 */
	@Transaction
	suspend fun insertIgnoreFileClean(entity: IgnoreFileCleanEntity) {
		if (entity.group == "HIDDEN_CACHE_APP") {
			val pkgName = entity.pkgName ?: return
			if (existsByPkgName(pkgName)) return
			insert(entity)
		} else {
			val filePath = entity.filePath ?: return
			if (existsByFilePath(filePath)) return
			insert(entity)
		}
	}

}
