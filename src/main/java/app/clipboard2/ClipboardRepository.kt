package app.clipboard2

import android.content.ClipData
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.ClipboardEntity
import app.model.ClipboardItem
import app.repositories.ClipboardItemRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Clipboard history in clipboard_table, newest first. deleteItems deletes the given items
 * and clears the system clip when it holds one of their texts.
 */
class ClipboardRepository : ClipboardItemRepository {
    private val dao get() = DatabaseHelper.instance!!.getClipboardDao()

    override var isScanning = false

    override fun getItemsLive(): LiveData<List<ClipboardItem>> =
        dao.getAll().map { list -> list.map { it.toItem() } }

    override suspend fun getItem(id: Int): ClipboardItem? = dao.findById(id)?.toItem()

    override suspend fun deleteItem(id: Int) = dao.deleteById(id)

    override suspend fun deleteItems(items: List<ClipboardItem>) {
        dao.deleteByIds(items.map { it.id })
        val clip = ClipboardState.manager?.primaryClip?.getItemAt(0)?.text?.toString()
        if (items.any { TextUtils.equals(it.content, clip) }) {
            ClipboardState.manager?.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }

    private fun ClipboardEntity.toItem() = ClipboardItem(id, content, time)
}
