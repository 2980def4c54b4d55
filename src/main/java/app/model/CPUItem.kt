package app.model

import app.process2.AppProcessInfo

/**
 * Both sources may be null; size is nullable but defaults to zero.
 */
data class CPUItem(
    val appEntity: AppEntity? = null,
    val processInfo: AppProcessInfo? = null,

    var isSuggestion: Boolean = false,
    var size: Long? = 0L,
)
