/*
 * Holds an APK file's path, label, icon and version, and passes its size to NamedItem.
 */
package app.model

import android.graphics.drawable.Drawable

class ApkFileItem(
    val label: String?,
    size: Long,
    val path: String,
    val icon: Drawable?,
    val applicationName: String,
    val versionName: String?,
    var isSystemApp: Boolean
) : NamedItem(size = size)
