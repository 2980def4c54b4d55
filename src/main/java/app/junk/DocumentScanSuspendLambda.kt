/*
 * Collects MediaStore document files as DOCUMENT junk and stores the full list in
 * cleaner.scanResults. It returns only paths not yet in the shared set, then adds those paths so
 * later scans skip them. The order in which scans are called therefore decides which type claims a
 * shared path.
 */
package app.junk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.scanListDocumentFiles(
    cleaner: JunkFileCleanerImpl, context: Context,
    allFileWhiteList: HashSet<String>
): List<JunkFile> {
    val listFileDocument = coroutineScope {
        findDocFiles(context, cleaner)
    }
    val listJunk = listFileDocument.map { JunkFile(JunkFileType.DOCUMENT, it, it.length()) }
    cleaner.scanResults[JunkFileType.DOCUMENT] = listJunk
    val result = mutableListOf<JunkFile>()
    listJunk.forEach {
        if (it.file.absolutePath !in allFileWhiteList) {
            result.add(it)
        }
    }
    result.forEach {
        allFileWhiteList.add(it.file.absolutePath)
    }
    return result
}
