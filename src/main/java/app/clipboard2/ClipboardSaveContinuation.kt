package app.clipboard2

import android.content.ClipboardManager
import android.content.Context
import app.database.ClipboardEntity
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Saves the current text clip into the history, unless history is off, the clip is empty or it
 * equals the last saved entry. Run in the background when the clipboard screen gains focus.
 */
class ClipboardSaveContinuation(
    private val manager: ClipboardManager,
    private val context: Context,
    private val unused: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!ClipboardState.isEnabled()) return
        val text = manager.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
        if (text.isNullOrEmpty()) return
        val dao = DatabaseHelper.instance!!.getClipboardDao()
        if (dao.findLatest()?.content != text) {
            dao.insert(ClipboardEntity(0, text, System.currentTimeMillis()))
        }
    }
}
