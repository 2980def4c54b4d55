/*
 * Reloads audio files, then updates the used size, then refreshes storage, awaiting each step in
 * turn.
 */
package app.bigfile2

import android.content.Context

class NotifyAudioCoroutine(private val manager: BigFileManagerImpl, private val context: Context) {
    suspend operator fun invoke() {
        manager.loadAudioFiles(context)
        manager.updateUsedSize()
        manager.refreshStorage()
    }
}
