/*
 * Walks the public Downloads folder breadth-first and wraps every regular file as DOWNLOAD junk
 * with its byte length. The unfiltered list is recorded in cleaner.scanResults.
 */
package app.junk

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.scanListFilesDownloaded(
    cleaner: JunkFileCleanerImpl,
    allFileWhiteList: HashSet<String>
): List<JunkFile> {

    val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val listJunkFile = coroutineScope {
        getAllFileInFolder(file, false).map {
            JunkFile(JunkFileType.DOWNLOAD, it, it.length())
        }
    }
    cleaner.scanResults[JunkFileType.DOWNLOAD] = listJunkFile

    // Paths already in the shared set are dropped here. The kept paths are then added, so a later
    // scan of an overlapping folder skips them.
    val result = mutableListOf<JunkFile>()
    listJunkFile.forEach {
        if (it.file.absolutePath !in allFileWhiteList) {
            result.add(it)
        }
    }
    result.forEach {
        allFileWhiteList.add(it.file.absolutePath)
    }
    return result
}
