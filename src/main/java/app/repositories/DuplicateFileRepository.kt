package app.repositories

import androidx.lifecycle.LiveData
import app.model.ClipboardItem

interface DuplicateFileRepository {
    fun getDuplicateGroupsLive(): LiveData<List<ClipboardItem>>
    suspend fun getGroupItems(groupId: Int): ClipboardItem?
    suspend fun deleteGroup(groupId: Int)
    /**
     * This is a plain flag, not LiveData, so nothing is notified when it changes.
     */
    var isScanning: Boolean
    suspend fun saveDuplicateGroups(toList: List<ClipboardItem>)
}
