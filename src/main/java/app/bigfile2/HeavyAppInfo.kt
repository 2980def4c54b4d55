package app.bigfile2

import app.filemanager.MediaItem

/**
 * Presents an app as a MediaItem; path comes from the app name.
 */
class HeavyAppInfo(
    val name: String,
    val size2: Long,
    val pkgName: String,
    val cacheSize: Long,
    version: String
) : MediaItem(
    name,
    size2,
    cacheSize,
    "",
    "",
    0
) {
    override val size: Long
        get() = cacheSize
    override val path: String
        get() = name
    override val modified: Long
        get() = size2
}
