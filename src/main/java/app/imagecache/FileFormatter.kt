package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import app.lock.manager.AppInfo
import app.model.AppEntity
import app.tallalia.model.ScoredLabel
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared formatting and decoding helpers: dp to px, byte sizes and dates as text, image bounds and
 * sampled decoding, linear interpolation.
 */
object FileFormatter {

    /** Scales by densityDpi / 160, as CircleView.dpToPx does. */
    fun dpToPx(dp: Float, context: Context): Float =
        context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp

    /** Size in the largest 1024-based unit below it, e.g. 1536 gives 1.5 and "KB". */
    fun formatSize(size: Long): ScoredLabel {
        var value = size.toFloat()
        var unit = 0
        while (value >= 1024f && unit < UNITS.size - 1) {
            value /= 1024f
            unit++
        }
        return ScoredLabel(value, UNITS[unit])
    }

    fun toScoredLabel(size: Long): ScoredLabel = formatSize(size)

    fun formatDate(time: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(time))

    /** Time and date of a saved item, e.g. "09:15 PM 03/04/2024". */
    fun format(context: Context, time: Long): String =
        SimpleDateFormat("hh:mm a dd/MM/yyyy", context.resources.configuration.locales[0]).format(Date(time))

    /** Maps value from [start, end] onto [min, max], as ShieldScanningView.interpolateValue does. */
    fun interpolate(value: Float, start: Float, end: Float, min: Float, max: Float): Float =
        (max - min) * ((value - start) / (end - start)) + min

    /** Width and height of the encoded image, without decoding its pixels. */
    fun decodeBounds(input: InputStream): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(input, null, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /** Decodes with the largest power-of-two sample size that keeps both sides at least reqSize. */
    fun decodeBitmap(input: InputStream, width: Int, height: Int, reqSize: Int): Bitmap? {
        var sample = 1
        while (width / (sample * 2) >= reqSize && height / (sample * 2) >= reqSize) sample *= 2
        return BitmapFactory.decodeStream(input, null, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun toAppEntity(info: AppInfo?): AppEntity? = info?.let {
        AppEntity(it.name, it.pkgName, it.size, it.description, it.cacheSize, it.dateModifier, it.version)
    }

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")
}
