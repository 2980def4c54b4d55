/*
 * Declares trash handling. Item and path lists come through LiveData, while restore, delete,
 * empty-by-path and the Long size lookup are suspend calls.
 */
package app.repositories

import androidx.lifecycle.LiveData
import app.model.MidaFenBookmarkItem

interface TrashRepository {
    val trashItemsLive: LiveData<List<MidaFenBookmarkItem>>
    val trashPathsLive: LiveData<List<String>>

    suspend fun restoreItem(select: MidaFenBookmarkItem)
    suspend fun deleteTrashItem(select: MidaFenBookmarkItem)
    suspend fun emptyTrash(path: String)
    suspend fun getTrashSize(select: MidaFenBookmarkItem): Long
}
