package app.base

/**
 * A byte count scaled to its largest whole unit (see formatFileSize): value 1.5 with unit MB is
 * 1.5 MB.
 */
data class FileSize(val value: Double, val unit: Unit) {
    enum class Unit { B, KB, MB, GB }
}

typealias FileSizeUnit = FileSize.Unit
