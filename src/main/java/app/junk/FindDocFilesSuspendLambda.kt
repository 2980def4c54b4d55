/*
 * Queries MediaStore for external files that have no media type or match one of eight document
 * MIME types, newest modification first. Each row's path becomes a File. A row is dropped when its
 * path is a directory, lies under Android/data/, fails cleaner.isDocumentFile, is hidden or no
 * longer exists. Any exception during the cursor walk is printed, and the files gathered so far
 * are returned.
 */
package app.junk

import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun CoroutineScope.findDocFiles(context: Context, cleaner: JunkFileCleanerImpl): List<File> {
    val uri = MediaStore.Files.getContentUri("external")
    val files = mutableListOf<File>()
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.SIZE
    )
    // Files without a media type, or with one of the document MIME types below.
    val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_NONE} " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? " +
            "OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?"
    // These eight values fill the eight ? placeholders of the selection in order. Adding a type
    // means adding both a placeholder and an entry.
    val mimes = listOf(
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
    ).toTypedArray()

    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
    val cursor = context.contentResolver.query(uri, projection, selection, mimes, sortOrder)
    try {
        cursor?.let {
            val pathColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            // An empty cursor makes moveToFirst false, and a missing DATA column gives -1. Either
            // case ends the loop before any row is read.
            val moveToFirst = it.moveToFirst()
            while (pathColumn != -1 && moveToFirst && !it.isAfterLast && isActive) {
                val filePath = it.getString(pathColumn)
                val file = File(filePath)
                if (file.isDirectory || "Android/data/" in filePath
                    || !cleaner.isDocumentFile(filePath) || file.isHidden || !file.exists()
                ) {
                    // Advancing before continue is required; otherwise the same row would be
                    // checked forever.
                    it.moveToNext()
                    continue
                }

                files.add(file)
                it.moveToNext()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The cursor is closed whether the walk succeeds, throws or is cancelled.
        cursor?.close()
    }
    return files
}
