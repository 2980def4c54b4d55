/*
 * Room access to private_browser_bookmark rows. Their favicon_path can be set after insert, using
 * the id that insert returns.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.database.MidaFenBookmarkEntity

@Dao
interface MidaFenBookmarkDao {


	/**
	 * Returns 0 when no bookmark uses this path.
	 */
	@Query("SELECT COUNT(*) FROM private_browser_bookmark WHERE favicon_path=:iconPath")
	suspend fun countByFaviconPath(iconPath: String): Int


	@Query("SELECT * FROM private_browser_bookmark")
	fun observeAll(): LiveData<List<MidaFenBookmarkEntity>>


	@Insert
	suspend fun insert(entity: MidaFenBookmarkEntity): Long

	@Query("UPDATE private_browser_bookmark SET favicon_path =:path WHERE id=:id  ")
	suspend fun updateFaviconPath(id: Long, path: String)


	@Delete
	suspend fun delete(entity: MidaFenBookmarkEntity)
}
