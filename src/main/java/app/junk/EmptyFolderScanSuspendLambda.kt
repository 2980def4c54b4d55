/*
 * Walks all of external storage once and sorts entries into writable empty folders and non-hidden
 * .log or .tmp files. Both unfiltered lists go into cleaner.scanResults. The returned map holds
 * only the paths in each category that were absent from the shared set, and those paths are then
 * added to it. If the scope is cancelled midway, an empty map is returned and scanResults is left
 * untouched.
 */
package app.junk

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.scanEmptyFolderAndOtherFiles(
    cleaner: JunkFileCleanerImpl,
    whiteListPath: HashSet<String>
): HashMap<JunkFileType, List<JunkFile>> {

    val result = HashMap<JunkFileType, List<JunkFile>>()
    val otherFiles = mutableListOf<JunkFile>()
    val emptyFolder = mutableListOf<JunkFile>()
    val rootFile = Environment.getExternalStorageDirectory()
    val stack = coroutineScope {
        getAllFileInFolder(rootFile, true)
    }
    stack.forEach { file ->
        if (!isActive) {
            return result
        }
        // Entries anywhere under an Android/data directory are ignored for both categories.
        if (file.absolutePath.contains("Android/data")) {
            return@forEach
        }

        // The walk with true yields directories only when they had no children. The check here
        // repeats file.list() and leaves out folders that cannot be written.
        if (file.isDirectory
            && file.list().isNullOrEmpty()
            && file.canWrite()
        ) {
            emptyFolder.add(JunkFile(JunkFileType.EMPTY_FOLDER, file, file.length()))
            return@forEach
        }
        // Hidden paths are skipped; .log and .tmp files count as other junk.
        if ("${File.separator}." !in file.absolutePath
            && (".log" in file.absolutePath
                    || ".tmp" in file.absolutePath)
        ) {
            // The match is on substrings, so a path such as a.log.bak also counts.
            otherFiles.add(JunkFile(JunkFileType.OTHER_FILE, file, file.length()))
        }
    }
    cleaner.scanResults[JunkFileType.EMPTY_FOLDER] = emptyFolder
    cleaner.scanResults[JunkFileType.OTHER_FILE] = otherFiles

    val emptyFolderResult = mutableListOf<JunkFile>()
    emptyFolder.forEach {
        if (it.file.absolutePath !in whiteListPath) {
            emptyFolderResult.add(it)
        }
    }
    val otherResult = mutableListOf<JunkFile>()
    otherFiles.forEach {
        if (it.file.absolutePath !in whiteListPath) {
            otherResult.add(it)
        }
    }
    emptyFolderResult.forEach {
        whiteListPath.add(it.file.absolutePath)
    }
    otherResult.forEach {
        whiteListPath.add(it.file.absolutePath)
    }
    result[JunkFileType.EMPTY_FOLDER] = emptyFolderResult
    result[JunkFileType.OTHER_FILE] = otherResult
    return result
}
