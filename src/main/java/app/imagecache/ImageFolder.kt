/*
 * Names the image subfolders that ImageCacheHelper maps to directories.
 */
package app.imagecache

enum class ImageFolder {
    INTRUDER,
    BOOKMARK_ICON;
}
