package app.bigfile2

import app.filemanager.MediaItem

/**
 * Presents an app as a MediaItem; path comes from the app name, modified from the install date
 * (passed as cacheSize).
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
        get() = size2
    override val path: String
        get() = name
    override val modified: Long
        get() = cacheSize
}
