/*
 * Scans the device image store, groups results through PriveLioFilterCoroutine, and builds
 * per-image features for comparison. scanPhotos queries MediaStore on the IO dispatcher and keeps
 * existing, non-empty files outside "Android/data/" and dot-prefixed folders. deletePhotos reads
 * the current group map from scanState, runs a caller-supplied delete callback, then publishes a
 * copy without the files that are gone. getOrComputeFeature fills a caller-owned cache map with a
 * MatrixSimilarity, either from a stored JSON vector or from a downsampled bitmap's RGB histogram
 * and Laplacian-variance sharpness score. decodeSampledBitmap reads the image size first, then
 * decodes at a power-of-two sample size.
 */
package app.privelio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.ImageStructEntity
import app.filemanager.MediaItem
import app.repositories.PriveLioItem
import app.repositories.PriveLioRepository
import app.repositories.ScanningInfo
import app.repositories.ScanningState
import app.vectors.MatrixSimilarity
import app.vectors.Similarity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import org.json.JSONArray
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object PriveLioManagerImpl : PriveLioRepository {
    const val NO_GROUP = -1

    /**
     * Read-only view of scanState for observers.
     */
    override val photoLive: LiveData<ScanningInfo>
        get() = scanState

    /**
     * Passed as the map of the initial READ_DB state; no code in this object adds entries to it.
     */
    val groups = hashMapOf<Int, List<PriveLioItem>>()
    /**
     * Assigned through value only outside the withContext(IO) blocks, because LiveData.setValue
     * must run on the main thread.
     */
    val scanState = MutableLiveData<ScanningInfo>()


    override suspend fun scanPhotos(context: Context) =
        coroutineScope {
            // Publishes READ_DB at progress 0 before any I/O, on the caller's dispatcher.
            scanState.value = ScanningInfo(ScanningState.READ_DB, 0, groups)

            withContext(Dispatchers.IO) {
                val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val mediaItems = mutableListOf<MediaItem>()

                val projection = arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.SIZE,
                )

                // Newest images come first, so mediaItems is ordered by descending modification
                // time.
                val sortOrder = "${MediaStore.Images.ImageColumns.DATE_MODIFIED} DESC"
                // A null cursor skips the block and leaves mediaItems empty; use closes the cursor
                // even if a column lookup throws.
                context.contentResolver.query(imageUri, projection, null, null, sortOrder)
                    ?.use { cursor ->
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                        val lastModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED)
                        val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)

                        // moveToFirst is false for an empty result, so the loop never runs.
                        if (cursor.moveToFirst()) {
                            while (cursor.isAfterLast.not()) {
                                val filePath = cursor.getString(pathColumn)
                                val file: File = File(filePath!!)
                                val fileName = file.name
                                // DATE_MODIFIED is in seconds; times 1000 gives milliseconds, e.g.
                                // 5 becomes 5000.
                                val lastModifiedTimestamp = cursor.getLong(lastModifiedColumn) * 1000
                                val id = cursor.getLong(idColumn)
                                val size = cursor.getLong(sizeColumn)

                                // Builds the content URI for the row id, e.g. id 42 appends "42"
                                // to the external images URI.
                                val uri = Uri.withAppendedPath(imageUri, "" + id)
                                // Rows whose file is missing on disk or whose size is zero are
                                // dropped.
                                if (file.exists() && size > 0) {
                                    // Skips app-private storage and any path with a dot-prefixed
                                    // segment, e.g. "/sdcard/.thumbnails/a.jpg".
                                    if (!filePath.contains("Android/data/") && !filePath.contains(File.separator + ".")) {
                                        mediaItems.add(
                                            MediaItem(
                                                fileName, size, lastModifiedTimestamp,
                                                filePath, uri.toString(), 0
                                            )
                                        )
                                    }
                                }


                                cursor.moveToNext()
                            }
                        }
                    }
                // If the scan was cancelled during the query, filtering is skipped.
                if (this.isActive) {
                    coroutineScope {
                        // The nested coroutineScope makes scanPhotos wait for everything launched
                        // in this scope before it returns.
                        PriveLioFilterCoroutine(mediaItems)(this)
                    }
                }
            }
        }


    /**
     * Returns null when no scan result exists yet; otherwise returns whatever the callback p
     * returned.
     */
    override suspend fun deletePhotos(
        context: Context,
        list: List<PriveLioItem>, p: suspend (List<String>) -> Boolean): Boolean? {
        val map = scanState.value?.priveLioMap ?: return null
        var deleted: Boolean? = null

        // Works on copies with mutable lists so the published map is never modified in place.
        val newMap = withContext(Dispatchers.IO) {
            // копия групп с изменяемыми списками
            val photoList = hashMapOf<Int, MutableList<PriveLioItem>>()
            map.forEach { (groupNum, group) ->
                val groupClone = group.toMutableList()
                photoList[groupNum] = groupClone
            }
            // плоская мапа фото, с сохранением номера группы
            val flatMap = hashMapOf<PriveLioItem, Int>()
            photoList.forEach { (groupNum, group) ->
                group.forEach {
                    flatMap[it] = groupNum
                }
            }

            val paths = mutableListOf<String>()
            list.forEach { photo ->
                paths.add(photo.mediaFile.path)
            }

            // The callback gets the paths in the order of list and performs the actual deletion.
            deleted = p.invoke(paths)

            // Only items found in a group are considered, and an item is removed only if its file
            // no longer exists, so failed deletions stay grouped.
            list.forEach { photo ->
                if (flatMap[photo] != null) {
                    val currentPhoto = photo.mediaFile.path
                    // return@forEach skips to the next item, like continue.
                    if (File(currentPhoto).exists()) return@forEach

                    photoList[flatMap[photo]]?.remove(photo)
                    // A group left empty is dropped, e.g. deleting the only photo of group 3
                    // removes key 3.
                    if (photoList[flatMap[photo]]?.size == 0) photoList.remove(flatMap[photo])
                }
            }

            photoList as HashMap<Int, List<PriveLioItem>>
        }

        // Published as DONE at 100 with the new map even when the callback reported false.
        scanState.value = ScanningInfo(ScanningState.DONE, 100, newMap)
        return deleted
    }

    /**
     * Returns n! as a BigInteger, e.g. 5 gives 120; n of 0 or below gives 1.
     */
    fun factorial(n: Int): BigInteger {
        var p = BigInteger.ONE
        for (i in 1..n) p = p.multiply(BigInteger.valueOf(i.toLong()))
        return p
    }

    /**
     * Lookup order is cache, then stored entity, then decoded bitmap; a null result is not cached,
     * so a later call tries decoding again.
     */
    fun getOrComputeFeature(map: HashMap<String, Similarity>, path: String, imageStructEntity: ImageStructEntity?): Similarity? {
        return if (map.containsKey(path)) map[path] else {
            if (imageStructEntity != null) {
                val hist = MatrixSimilarity()
                val enc = imageStructEntity.paramEncode
                // paramEncode is a flat row-major JSON array: with row width w, vectors[x][y]
                // comes from index x*w+y, e.g. for w of 256, vectors[1][10] reads index 266.
                val ja = JSONArray(enc)
                for (x in 0 until  hist.vectors.size) {
                    for (y in 0 until  hist.vectors[0].size) {
                        hist.vectors[x][y] = ja.getDouble(x * hist.vectors[0].size + y).toFloat()
                    }
                }
                // The cached object is the same instance whose score is set next, so the cache
                // sees that score.
                map[path] = hist
                hist.score = imageStructEntity.quality
                hist
            } else {
                // Works on the small sampled bitmap, not the full-size image.
                val bitmap = decodeSampledBitmap(path)
                if (bitmap != null) {
                    val hist = MatrixSimilarity()
                    val pixels = bitmap.width * bitmap.height
                    val colors = IntArray(pixels)
                    bitmap.getPixels(colors, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    // нормированная гистограмма по каналам R, G, B
                    for (i in 0 until pixels) {
                        val color = colors[i]
                        // Pixels are ARGB ints: bits 16-23 are red, 8-15 green, 0-7 blue; alpha is
                        // ignored.
                        hist.vectors[0][(color shr 16) and 0xFF] += 1f
                        hist.vectors[1][(color shr 8) and 0xFF] += 1f
                        hist.vectors[2][color and 0xFF] += 1f
                    }
                    for (i in 0 until 256) {
                        for (j in 0 until 3) {
                            // Dividing by the pixel count makes each channel sum to 1, e.g. 25
                            // pure-red pixels out of 100 give red bin 255 a value of 0.25.
                            hist.vectors[j][i] /= pixels
                        }
                    }

                    val greyArray = IntArray(bitmap.width * bitmap.height)
                    val pixelData = ShortArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(greyArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    for (i in greyArray.indices) {
                        val pixel = greyArray[i]
                        val r = pixel shr 16 and 0xff
                        val g = pixel shr 8 and 0xff
                        val b = pixel and 0xff
                        // Luma with 0.299, 0.587 and 0.114 weights, truncated to an integer from 0
                        // to 255.
                        pixelData[i] = (r * 0.299f + g * 0.587f + b * 0.114f).toInt().toShort()
                    }
                    // 3x3 Laplacian whose weights sum to zero, so flat regions give 0 and edges
                    // give large values.
                    val kernel = intArrayOf(-1, -1, -1, -1, 8, -1, -1, -1, -1)
                    val borderSize = 1
                    // A one-pixel zero border lets the kernel read all nine neighbours at image
                    // edges without bounds checks.
                    val paddedWidth = bitmap.width + 2 * borderSize
                    val paddedHeight = bitmap.height + 2 * borderSize
                    val paddedPixels = ShortArray(paddedWidth * paddedHeight)
                    for (i in 0 until paddedWidth) {
                        paddedPixels[i] = 0 // Top
                        paddedPixels[(paddedHeight - 1) * paddedWidth + i] = 0 // Bottom
                    }
                    for (i in 0 until paddedHeight) {
                        paddedPixels[i * paddedWidth] = 0 // Left
                        paddedPixels[i * paddedWidth + paddedWidth - 1] = 0 // Right
                    }
                    for (y in 0 until bitmap.height) {
                        for (x in 0 until bitmap.width) {
                            paddedPixels[(y + borderSize) * paddedWidth + (x + borderSize)] = pixelData[y * bitmap.width + x]
                        }
                    }
                    val outputData = ShortArray(bitmap.width*bitmap.height)
                    // x and y run over padded coordinates, so the output index is shifted back by
                    // one on each axis.
                    for (y in 1..bitmap.height) {
                        for (x in 1..bitmap.width) {
                            val sum = (paddedPixels[(y - 1) * paddedWidth + x - 1] * kernel[0] +
                                    paddedPixels[(y - 1) * paddedWidth + x] * kernel[1] +
                                    paddedPixels[(y - 1) * paddedWidth + x + 1] * kernel[2] +
                                    paddedPixels[y * paddedWidth + x - 1] * kernel[3] +
                                    paddedPixels[y * paddedWidth + x] * kernel[4] +
                                    paddedPixels[y * paddedWidth + x + 1] * kernel[5] +
                                    paddedPixels[(y + 1) * paddedWidth + x - 1] * kernel[6] +
                                    paddedPixels[(y + 1) * paddedWidth + x] * kernel[7] +
                                    paddedPixels[(y + 1) * paddedWidth + x + 1] * kernel[8])
                            // Negative responses clamp to 0 and large ones to 255, e.g. a centre
                            // of 100 with eight neighbours of 90 gives 800-720=80.
                            outputData[(y - 1) * bitmap.width + x - 1] = min(255, max(0, sum)).toShort()
                        }
                    }

                    // вычисляем оценку резкости
                    // (выборочную дисперсию) по лапласиану
                    var sum = 0.0
                    var mean: Double
                    for (itemValue in outputData) { sum += itemValue }
                    mean = sum / (bitmap.width * bitmap.height)

                    var variance = 0.0
                    for (itemValue in outputData) {
                        // Divides by the pixel count N, not N-1; a larger variance means stronger
                        // edge contrast, so sharper images score higher.
                        variance += (itemValue - mean).pow(2)
                    }
                    variance /= (bitmap.width * bitmap.height)
                    hist.score = variance

                    map[path] = hist
                    hist
                } else null
            }
        }
    }

    /**
     * Returns a BitmapCache entry if one exists; bitmaps decoded here are not added to that cache
     * by this method.
     */
    fun decodeSampledBitmap(path: String): Bitmap? {
        if (BitmapCache.cache.containsKey(path)) {
            return BitmapCache.cache[path]!!
        }
        val imgFile = File(path)
        var bitmap: Bitmap? = null
        if (imgFile.exists()) {
            val boundsFile = File(imgFile.absolutePath)
            val stream: InputStream? = if (boundsFile.exists()) {
                try {
                    FileInputStream(boundsFile)
                } catch (e: FileNotFoundException) {
                    null
                }
            } else null
            if (stream != null) {
                // сначала читаем только размеры изображения
                val options = BitmapFactory.Options()
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels; the
                // stream is then used up, so a second stream is opened for the real decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, options)
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                try {
                    stream.close()
                } catch (e: IOException) {
                }
                val size = intArrayOf(outWidth, outHeight)
                // большая сторона уменьшается до 80 пикселей
                val scale = 80 * 1.0f / max(size[0], size[1])
                val reqWidth = (size[0] * scale).toInt()
                val reqHeight = (scale * size[1]).toInt()
                val sampleFile = File(imgFile.absolutePath)
                val sampleStream: FileInputStream? = if (sampleFile.exists()) {
                    try {
                        FileInputStream(sampleFile)
                    } catch (e: FileNotFoundException) {
                        null
                    }
                } else null
                val width = size[0]
                val height = size[1]
                val sampleOptions = BitmapFactory.Options()
                val widthF = width.toFloat()
                val heightF = height.toFloat()
                val ratio = min(reqWidth * 1.0f / widthF, reqHeight * 1.0f / heightF)
                val targetWidth = (widthF * ratio).toInt()
                val targetHeight = (heightF * ratio).toInt()
                sampleOptions.outHeight = height
                sampleOptions.outWidth = width
                // наибольшая степень двойки, при которой изображение не меньше целевого размера
                var inSampleSize = 1
                // Zero sizes or an image already no larger than the target keep inSampleSize at 1.
                if (targetWidth != 0 && targetHeight != 0 && height != 0 && width != 0 &&
                    (height > targetHeight || width > targetWidth)) {
                    val halfHeight = height / 2
                    val halfWidth = width / 2
                    // For 4000x3000 with target 80x60 the halves are 2000x1500; the size doubles
                    // through 16 (125 and 93 still fit) and stops at 32, giving about 125x93.
                    while (halfHeight / inSampleSize >= targetHeight && halfWidth / inSampleSize >= targetWidth) {
                        inSampleSize *= 2
                    }
                }
                sampleOptions.inSampleSize = inSampleSize
                sampleOptions.inJustDecodeBounds = false
                // A mutable bitmap is requested so the result can be modified after decoding.
                sampleOptions.inMutable = true
                bitmap = BitmapFactory.decodeStream(sampleStream!!, null, sampleOptions)
                try {
                    sampleStream.close()
                } catch (e: IOException) {
                }
            }
        }
        // Null when the file is missing, cannot be opened, or cannot be decoded.
        return bitmap
    }
}
