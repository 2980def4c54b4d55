/*
 * One scanned item: its category, the file, and its length when scanned.
 */
package app.junk

import java.io.File

data class JunkFile(val junkFileType: JunkFileType, val file: File, val size: Long)
