/*
 * Holds a bitmap output format and a cacheable flag, defaulting to JPEG and false.
 */
package app.imagecache

import android.graphics.Bitmap

data class CompressConfig(
    val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val cacheable: Boolean = false
) {
    override fun toString(): String {
        return "Config(format=$format, cacheable=$cacheable)"
    }
}
