/*
 * Deletes a file or a whole directory tree depth-first, so each directory is removed only after
 * its children. It adds up the sizes of the files it deletes.
 */
package app.appmanager

import java.io.File

object FileCleaner {
    // Deletes the file or directory tree and returns the bytes freed; 0 if the top-level delete fails
    @JvmStatic
    fun deleteAndGetSize(pathToDelete: File, onlyFile: Boolean): Long {
        var length: Long = 0
        // When onlyFile is true, a plain file at the top level is left alone and yields 0.
        // Recursive calls pass false, so files inside a directory are always deleted. A directory
        // whose own delete fails reports 0, even if some of its children were freed.
        if (pathToDelete.exists() && (!onlyFile || pathToDelete.isDirectory)) {
            if (pathToDelete.isDirectory) {
                val array = pathToDelete.list()
                if (array != null) {
                    for (i in array.indices) {
                        val childFileSize = deleteAndGetSize(
                            File(pathToDelete, array[i]), false
                        )
                        length += childFileSize
                    }
                }
            } else {
                length = pathToDelete.length()
            }
            if (pathToDelete.delete()) {
                return length
            }
        }
        return 0L
    }
}
