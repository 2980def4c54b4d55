/*
 * Publishes the given result as the value of the manager's videoFiles LiveData.
 */
package app.bigfile2

import app.filemanager.FileManagerItem

class QueryDocumentCoroutine(private val manager: BigFileManagerImpl, private val result: FileManagerItem) {
    suspend operator fun invoke() {
        manager.videoFiles.value = result
    }
}
