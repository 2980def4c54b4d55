/*
 * Lists every regular file under a root by a breadth-first walk. When asked, it appends folders
 * that yielded no children after all the files. Cancellation stops the walk and returns what was
 * found so far.
 */
package app.junk

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun CoroutineScope.getAllFileInFolder(file: File, haveEmptyFolder: Boolean): List<File> {
    val allFiles = mutableListOf<File>()
    val waitingToScanFiles = mutableListOf<File>()
    val allEmptyFolders = mutableListOf<File>()
    // A missing root gives an empty list, and a root that is a plain file gives a list with just
    // that file.
    if (file.exists()) {
        waitingToScanFiles.add(file)
    }
    // Breadth-first walk over the folder tree.
    while (waitingToScanFiles.isNotEmpty() && isActive) {
        val fileInside = waitingToScanFiles.removeAt(0)
        if (fileInside.isDirectory) {
            var arr = emptyArray<File>()
            // Unreadable folders, and those whose listFiles returns null, are treated as empty.
            if (fileInside.canRead()) {
                arr = fileInside.listFiles() ?: emptyArray()
            }
            if (arr.isNotEmpty()) {
                waitingToScanFiles.addAll(arr)
            } else {
                if (haveEmptyFolder) {
                    allEmptyFolders.add(fileInside)
                }
            }
        } else {
            allFiles.add(fileInside)
        }
    }
    allFiles.addAll(allEmptyFolders)
    return allFiles
}
