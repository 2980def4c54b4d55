/*
 * Declares a single callback that receives the path of a changed file.
 */
package app.filemanager

interface FileChangeListener {
    fun onFileChanged(path: String)
}
