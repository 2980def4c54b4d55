/*
 * Reloads image files, then updates the used size, then refreshes storage, awaiting each step in
 * turn.
 */
package app.bigfile2

import android.content.Context

class NotifyPhotoCoroutine(private val manager: BigFileManagerImpl, private val context: Context) {
    suspend operator fun invoke() {
        manager.loadImageFiles(context)
        manager.updateUsedSize()
        manager.refreshStorage()
    }
}
