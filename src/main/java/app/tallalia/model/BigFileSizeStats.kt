package app.tallalia.model

/** Storage bar of the big-file screen: sizes in bytes and the share of each part in percent. */
data class BigFileSizeStats(
    val totalBytes: Long,
    val bigFileBytes: Long,
    val otherBytes: Long,
    val freeBytes: Long,
    val freePercent: Int,
    val otherPercent: Int,
    val bigFilePercent: Int
)
