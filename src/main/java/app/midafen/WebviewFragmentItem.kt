/*
 * Holds one browser tab's tag, title, URL, thumbnail, favicon and selection flag.
 */
package app.midafen

import android.graphics.Bitmap

data class WebviewFragmentItem(
    val tag: String?,
    var title: String = "",
    var url: String = "",
    var bitmap: Bitmap? = null,
    var favicon: Bitmap? = null,
    var isSelected: Boolean = false
)
