package app.privelio

import android.graphics.Bitmap

/**
 * Static cache of sampled bitmaps, keyed by file path, that the duplicate filter fills before
 * comparing pairs; cacheSize is the byte count held.
 */
object BitmapCache {
    val cache = HashMap<String, Bitmap>()
    var cacheSize = 0
}
