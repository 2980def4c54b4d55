package app.clipboard2

import android.content.ClipData
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.ClipboardEntity
import app.model.ClipboardItem
import app.repositories.DuplicateFileRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Clipboard history in clipboard_table, newest first. saveDuplicateGroups deletes the given items
 * and clears the system clip when it holds one of their texts.
 */
class ClipboardRepository : DuplicateFileRepository {
    private val dao get() = DatabaseHelper.instance!!.getClipboardDao()

    override var isScanning = false

    override fun getDuplicateGroupsLive(): LiveData<List<ClipboardItem>> =
        dao.getAll().map { list -> list.map { it.toItem() } }

    override suspend fun getGroupItems(groupId: Int): ClipboardItem? = dao.findById(groupId)?.toItem()

    override suspend fun deleteGroup(groupId: Int) = dao.deleteById(groupId)

    override suspend fun saveDuplicateGroups(toList: List<ClipboardItem>) {
        dao.deleteByIds(toList.map { it.id })
        val clip = ClipboardState.manager?.primaryClip?.getItemAt(0)?.text?.toString()
        if (toList.any { TextUtils.equals(it.content, clip) }) {
            ClipboardState.manager?.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }

    private fun ClipboardEntity.toItem() = ClipboardItem(id, content, time)
}
