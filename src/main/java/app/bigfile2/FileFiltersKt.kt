/*
 * Classify a file path as document, hidden, ignored or under Android/data using string tests
 * alone, never touching the file system. The extension checks lowercase the path with
 * Locale.ENGLISH, so matching ignores case, and an empty path gives false.
 */
package app.bigfile2

import java.io.File
import java.util.Locale

// True when the path ends with a document extension.
fun isNonDocumentFile(path: String): Boolean {
    return path.isNotEmpty() &&
            path.lowercase(Locale.ENGLISH).run {
                // These suffixes have no leading dot, so a path such as "notes_txt" also matches.
                endsWith("txt") ||
                        lowercase(Locale.ENGLISH).endsWith("pdf") ||
                        lowercase(Locale.ENGLISH).endsWith("doc") ||
                        lowercase(Locale.ENGLISH).endsWith("docx") ||
                        lowercase(Locale.ENGLISH).endsWith("xls") ||
                        lowercase(Locale.ENGLISH).endsWith("xlsx") ||
                        lowercase(Locale.ENGLISH).endsWith("ppt") ||
                        lowercase(Locale.ENGLISH).endsWith("pptx")
            }
}

fun isHiddenFile(path: String): Boolean {
    // On Android the separator is "/", so "/sdcard/.cache/a.jpg" is hidden because a folder starts
    // with a dot.
    return path.contains(File.separator + '.')
}

// True when the path ends with an apk, temp or archive extension.
fun isIgnoredFile(path: String): Boolean {
    return path.isNotEmpty() &&
            path.lowercase(Locale.ENGLISH).run {
                endsWith(".apk") ||
                        lowercase(Locale.ENGLISH).endsWith(".tmp") ||
                        lowercase(Locale.ENGLISH).endsWith(".zip") ||
                        lowercase(Locale.ENGLISH).endsWith(".rar")
            }
}

fun isAndroidDataPath(path: String): Boolean {
    return path.contains("Android/data/")
}
