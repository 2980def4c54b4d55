/*
 * Reads one cached clipboard item by id, and deletes one from the cache, then blanks the system
 * clipboard when its first entry's text equals the deleted item's content.
 */
package clipboard.viewmodels

import android.content.ClipData
import android.text.TextUtils
import app.basefragment.CacheBaseFragment
import app.clipboard2.ClipboardState
import app.model.ClipboardItem

class ClipboardDetailViewModel : CacheBaseFragment() {
    suspend fun getClipboardItem(itemId: Int) = cache.getItem(itemId)

    suspend fun deleteClipboard(clipboardItem: ClipboardItem) {
        // Cache removal happens first and does not depend on the clipboard being reachable.
        cache.deleteItem(clipboardItem.id)
        val text = ClipboardState.manager?.primaryClip?.getItemAt(0)?.text
        // Clear the system clipboard if it still holds the deleted text
        if (TextUtils.equals(text.toString(),clipboardItem.content)) {
            val clipData = ClipData.newPlainText("","")
            val manager = ClipboardState.manager
            manager?.setPrimaryClip(clipData)
        }
    }
}
