/*
 * Reloads document files, then updates the used size, then refreshes storage, awaiting each step
 * in turn.
 */
package app.bigfile2

import android.content.Context

class NotifyDocumentCoroutine(private val manager: BigFileManagerImpl, private val context: Context) {
    suspend operator fun invoke() {
        manager.loadDocumentFiles(context)
        manager.updateUsedSize()
        manager.refreshStorage()
    }
}
