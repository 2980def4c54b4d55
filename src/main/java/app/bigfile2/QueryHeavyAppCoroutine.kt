/*
 * Wraps the result list together with stats.c in a FileManagerItem and publishes it as the value
 * of the manager's otherFiles.
 */
package app.bigfile2

import app.filemanager.FileManagerItem
import app.filemanager.MediaItem
import reflectionutil.w_2

class QueryHeavyAppCoroutine(private val manager: BigFileManagerImpl, private val result: ArrayList<MediaItem>, private val stats: w_2) {
    suspend operator fun invoke() {
        manager.otherFiles.value = FileManagerItem(result, stats.c)
    }
}
