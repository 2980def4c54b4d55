/*
 * Downloads a web icon, decodes it toward a 42 dp size, and saves it in the bookmark icon cache.
 * It then stores the saved file name on the bookmark held in iconRef. All work runs on
 * Dispatchers.IO, and any exception is swallowed. The finally block closes the stream and resets
 * viewModel.currentUrl on every exit, including the early returns.
 */
package app.midafen.viewmodel

import android.app.Application
import android.graphics.Bitmap
import app.imagecache.CompressConfig
import app.imagecache.FileFormatter
import app.imagecache.ImageCacheHelper
import app.imagecache.ImageFolder
import app.midafen.MidaFenBookmarkViewItem
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadWebIconCoroutine(private val url: String, private val viewModel: MidaFenViewModel, private val bookmarkKey: String, private val iconRef: Ref.ObjectRef<MidaFenBookmarkViewItem?>) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                val icon = URL(url)
                inputStream = icon.openStream() ?: return@withContext
                // The whole body is buffered so it can be read twice, once by decodeBounds and
                // once by decodeBitmap, each from its own ByteArrayInputStream.
                val imageData = inputStream.readBytes()
                val bounds = FileFormatter.decodeBounds(ByteArrayInputStream(imageData))
                val input = ByteArrayInputStream(imageData)
                // The first two entries of the bounds and the 42 dp size converted to pixels go to
                // decodeBitmap, and a null bitmap ends the work without saving.
                val bitmap = FileFormatter.decodeBitmap(
                    input,
                    bounds[0],
                    bounds[1],
                    FileFormatter.dpToPx(
                        42f,
                        viewModel.getApplication<Application>()
                    ).toInt()
                )
                    ?: return@withContext

                // The query is dropped before the text after the last dot is taken: icon.PNG?v=2
                // gives png, so PNG compression is used, while icon.ico gives ico, so JPEG is
                // used.
                val extension = url.substringBefore('?').substringAfterLast('.', "").lowercase()

                val compressConfig: CompressConfig = if (extension == "png") {
                    CompressConfig(Bitmap.CompressFormat.PNG, false)
                } else {
                    CompressConfig(Bitmap.CompressFormat.JPEG, false)
                }

                val bookmarkIconFolderPath = ImageCacheHelper.getFolderPath(ImageFolder.BOOKMARK_ICON)
                val bookmarkIconFileName = viewModel.extractHost(bookmarkKey)
                // The cache file is the folder path, the separator, and the result of extractHost
                // on bookmarkKey, followed by the extension.
                val fileName = String.format(
                    "%s%s%s.%s",
                    bookmarkIconFolderPath, File.separator, bookmarkIconFileName,
                    extension)

                val path = ImageCacheHelper.saveBitmap(ImageFolder.BOOKMARK_ICON, bitmap, compressConfig, fileName)
                if (path != null) {
                    // The iconRef element is read only after saving, so it reflects whatever the
                    // caller has set by then. A null element leaves the file saved but updates no
                    // bookmark.
                    val primaryItem = iconRef.element
                    if (primaryItem != null) {
                        // The stored faviconPath is the fileName built above, not the path
                        // returned by saveBitmap.
                        val newBookmarkItem = primaryItem.midaFenBookmarkItem.copy(faviconPath = fileName)
                        viewModel.repository.restoreItem(newBookmarkItem)
                    }
                }
                bitmap.recycle()

            } catch (_: Exception) {
            } finally {
                inputStream?.close()
                viewModel.currentUrl = ""
            }
        }
    }
}
