package app.repositories

import androidx.lifecycle.LiveData
import app.model.ClipboardItem

interface ClipboardItemRepository {
    fun getItemsLive(): LiveData<List<ClipboardItem>>
    suspend fun getItem(id: Int): ClipboardItem?
    suspend fun deleteItem(id: Int)
    /**
     * This is a plain flag, not LiveData, so nothing is notified when it changes.
     */
    var isScanning: Boolean
    suspend fun deleteItems(items: List<ClipboardItem>)
}
