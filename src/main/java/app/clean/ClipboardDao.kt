/*
 * Room access to clipboard_table: the full list is observed newest-first by time, while single
 * rows are read, inserted and deleted by id through suspend calls.
 */
package app.clean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.database.ClipboardEntity

@Dao
interface ClipboardDao {

	@Query("SELECT * FROM clipboard_table ORDER BY time DESC")
	fun getAll(): LiveData<List<ClipboardEntity>>

	/**
	 * Picks the highest id, not the latest time, so it may differ from the first row of getAll.
	 */
	@Query("SELECT * FROM clipboard_table ORDER BY id DESC LIMIT 1")
	suspend fun findLatest(): ClipboardEntity?

	@Insert
	suspend fun insert(entity: ClipboardEntity): Long

	@Query("DELETE FROM clipboard_table where id in (:idList)")
	suspend fun deleteByIds(idList: List<Int>)

	@Query("DELETE FROM clipboard_table where id=:id")
	suspend fun deleteById(id: Int)

	@Query("SELECT * FROM clipboard_table where id=:id ")
	suspend fun findById(id: Int): ClipboardEntity?
}
