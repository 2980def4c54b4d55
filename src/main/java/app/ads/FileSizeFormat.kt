package app.ads

import app.base.FileSize
import app.base.FileSizeUnit

fun formatFileSize(size: Long): FileSize {
    val sizeInDouble = size.toDouble()
    val fileSize: FileSize
    if (sizeInDouble < 1024) {
        fileSize = FileSize(sizeInDouble, FileSizeUnit.B)
    } else if (sizeInDouble >= 1024 && sizeInDouble < 1024 * 1024) {
        // For example, 1536 bytes give 1.5 KB.
        fileSize = FileSize(sizeInDouble / 1024, FileSizeUnit.KB)
    } else if (sizeInDouble >= 1024 * 1024 && sizeInDouble < 1024 * 1024 * 1024) {
        fileSize = FileSize(sizeInDouble / (1024 * 1024), FileSizeUnit.MB)
    } else {
        fileSize = FileSize(sizeInDouble / (1024 * 1024 * 1024), FileSizeUnit.GB)
    }
    return fileSize
}
