/*
 * Process-wide hub: holds the single recursive file observer and forwards each changed path to
 * every registered listener.
 */
package app.filemanager

import android.os.FileObserver

object FileObserverRegistry {
    val listeners = mutableListOf<FileChangeListener>()

    var watching = false

    lateinit var recursiveFileObserver: FileObserver

    fun notifyListeners(path: String) {
        listeners.forEach {
            it.onFileChanged(path)
        }
    }
}
