/*
 * Manages image folders under the app's external "Image" files directory and writes bitmaps to
 * disk. appContext must be assigned before any call, because every path is derived from it.
 * getFolderPath builds the path for each folder, ensureFolders creates those folders when the root
 * exists, and saveBitmap compresses a bitmap to the given path and wraps it in an ImageFile.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import app.model.ImageFile
import java.io.File
import java.io.FileOutputStream

object ImageCacheHelper {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    fun getImageRoot(): String {
        val internal = appContext.getExternalFilesDir("Image")

        return if (internal != null) {
            internal.path
        } else {
            ""
        }
    }
    fun getFolderPath(folder: ImageFolder): String {
        return when (folder) {
            ImageFolder.INTRUDER -> "${getImageRoot()}${File.separator}intruders"
            ImageFolder.BOOKMARK_ICON -> "${getImageRoot()}${File.separator}bookmark_icons"
        }
    }

    /**
     * Folders are only created when the image root already exists, and the results of mkdirs are
     * ignored.
     */
    fun ensureFolders() {
        val imageRoot = getImageRoot()
        val intruderFolderPath = getFolderPath(ImageFolder.INTRUDER)
        if (intruderFolderPath.isNotEmpty()) {
            if (!File(intruderFolderPath).exists()) {
                val imageRootFile = File(imageRoot)
                if (imageRootFile.exists()) {
                    val intruderFolder = File("${imageRootFile.absolutePath}${File.separator}intruders")
                    intruderFolder.mkdirs()
                }
            }
        }
        val bookmarkIconFolderPath = getFolderPath(ImageFolder.BOOKMARK_ICON)
        if (bookmarkIconFolderPath.isNotEmpty()) {
            if (!File(bookmarkIconFolderPath).exists()) {
                val imageRootFile = File(imageRoot)
                if (imageRootFile.exists()) {
                    val intruderFolder =
                        File("${imageRootFile.absolutePath}${File.separator}bookmark_icons")
                    intruderFolder.mkdirs()
                }
            }
        }
    }


    fun saveBitmap(
        folder: ImageFolder,
        bitmap: Bitmap,
        config: CompressConfig,
        fileNameUnExt: String
    ): ImageFile? {
        ensureFolders()
        // The bitmap is written to fileNameUnExt exactly as given.
        val file = File(fileNameUnExt)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file.absolutePath)
            // PNG is written at quality 100 and every other format at 80; Bitmap.compress ignores
            // quality for the lossless PNG format.
            if (config.format == Bitmap.CompressFormat.PNG) {
                if (!bitmap.compress(config.format, 100, outputStream)) return null
            } else {
                if (!bitmap.compress(config.format, 80, outputStream)) return null
            }
        } catch (e: Exception) {
            // Any exception while opening or compressing yields null, and the finally block still
            // closes the stream if it was opened.
            return null
        } finally {
            outputStream?.flush()
            outputStream?.close()
        }
        return ImageFile(fileNameUnExt)
    }

}
