/*
 * Holds a package name and file, with a mutable isVirus flag.
 */
package app.filescan

import java.io.File

data class FileScanItem(val pkgName: String, val file: File, var isVirus: Boolean)
