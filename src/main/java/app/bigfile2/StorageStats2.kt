package app.bigfile2

/** Storage figures in bytes; -1 means not measured yet. */
data class StorageStats2(var total: Long, var free: Long, var other: Long, var used: Long)
