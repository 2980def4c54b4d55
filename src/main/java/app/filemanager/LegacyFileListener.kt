/*
 * Relays each reported path to all listeners in FileObserverRegistry.
 */
package app.filemanager

class LegacyFileListener : FileChangeListener {
    override fun onFileChanged(path: String) {
        FileObserverRegistry.notifyListeners(path)
    }
}
