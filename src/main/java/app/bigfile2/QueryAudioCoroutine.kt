/*
 * Publishes the given result as the value of the manager's imageFiles LiveData.
 */
package app.bigfile2

import app.filemanager.FileManagerItem

class QueryAudioCoroutine(private val manager: BigFileManagerImpl, private val result: FileManagerItem) {
    suspend operator fun invoke() {
       manager.imageFiles.value = result
    }
}
