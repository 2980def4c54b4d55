/*
 * Categories that key cleaner.scanResults and the lists the scans return.
 */
package app.junk

enum class JunkFileType {
    HIDDEN_CACHE_APP,
    EMPTY_FOLDER,
    OTHER_FILE,
    DOWNLOAD,
    DOCUMENT
}
