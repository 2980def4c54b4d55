package app.junk

import app.model.AppEntity
import java.io.File

data class MireRiaObject(
    val isSuggestion: Boolean, val groupType: JunkFileType, val file: File?,
    var appEntity: AppEntity?, var size: Long
) {
    /**
     * A file path takes precedence over the package name; the result is empty when neither is set.
     */
    fun getFilePath(): String {
        return when {
            file != null -> file.absolutePath
            appEntity != null -> appEntity!!.pkgName
            else -> ""
        }
    }
}
