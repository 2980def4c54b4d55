/*
 * Reads saved clipboard rows through the clipboard DAO and converts them to ClipboardItem, either
 * the row from findLatest or one chosen by id.
 */
package app.clean.memory

import app.model.ClipboardItem
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DBClipboardFunction {

    companion object {

        suspend fun getLastClipboard():ClipboardItem? {
            // Both lookups throw if DatabaseHelper.instance is null.
            val dao = DatabaseHelper.instance!!.getClipboardDao()
            val entity = dao.findLatest()
            if (entity != null) {
                val clipboardInfo = entity
                // id, content and time are copied unchanged.
                return ClipboardItem(clipboardInfo.id, clipboardInfo.content, clipboardInfo.time)
            }
            return null
        }

        /**
         * Returns null when findById finds no row, just as getLastClipboard does when findLatest
         * finds nothing.
         */
        suspend fun getClipboardById(id:Int):ClipboardItem?{
            val dao = DatabaseHelper.instance!!.getClipboardDao()
            val entity = dao.findById(id)
            if (entity != null) {
                val clipboardInfo = entity
                return ClipboardItem(clipboardInfo.id, clipboardInfo.content, clipboardInfo.time)
            }
            return null
        }

    }

}
