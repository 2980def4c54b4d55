/*
 * Same relay as LegacyFileListener; FileManagerImpl attaches it on Android 10+.
 */
package app.filemanager

class ScopedStorageFileListener : FileChangeListener {
    override fun onFileChanged(path: String) {
        FileObserverRegistry.notifyListeners(path)
    }
}
