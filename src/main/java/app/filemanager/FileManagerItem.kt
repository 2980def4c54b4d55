/*
 * Pairs a mutable list of MediaItem with a mutable Long total size.
 */
package app.filemanager

data class FileManagerItem(
    val mediaFiles: MutableList<MediaItem>,
    var totalSize: Long,
)
