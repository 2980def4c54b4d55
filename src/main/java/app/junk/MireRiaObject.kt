/*
 * Holds a junk file or an app, with its group and size.
 */
package app.junk

import app.model.AppEntity
import java.io.File

data class MireRiaObject(
    val isSuggestion: Boolean, val groupType: JunkFileType, val file: File?,
    var appEntity: AppEntity?, var size: Long
) {
    /**
     * Returns the file path first, else the package name, else an empty string.
     */
    val filePath: String
        get() = when {
            file != null -> file.absolutePath
            appEntity != null -> appEntity!!.pkgName
            else -> ""
        }
}
