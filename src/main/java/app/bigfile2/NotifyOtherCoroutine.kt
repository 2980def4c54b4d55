/*
 * Reloads APK files, then updates the used size, then refreshes storage, awaiting each step in
 * turn.
 */
package app.bigfile2

import android.content.Context

class NotifyOtherCoroutine(private val manager: BigFileManagerImpl, private val context: Context) {
    suspend operator fun invoke() {
        manager.loadApkFiles(context)
        manager.updateUsedSize()
        manager.refreshStorage()
    }
}
