package app.bigfile

import androidx.arch.core.util.Function
import app.tallalia.model.BigFileSizeStats
import app.bigfile2.StorageStats2

class StorageUsageMapper : Function<StorageStats2?, BigFileSizeStats?> {
    private val usageViewModel: StorageUsageViewModel

    constructor(storageUsageViewModel: StorageUsageViewModel) {
        this.usageViewModel = storageUsageViewModel
    }

    /**
     * Null stats map to null.
     */
    override fun apply(storageStats2: StorageStats2?): BigFileSizeStats? {
        if (storageStats2 == null) {
            return null
        }
        val percentOf = StorageUsageViewModel.Companion.percentOf(
            usageViewModel,
            storageStats2.used,
            storageStats2.total
        )
        val percentOf2 = StorageUsageViewModel.Companion.percentOf(
            usageViewModel,
            storageStats2.other,
            storageStats2.total
        )
        // The remaining share is 100 minus the used and other percentages, never below 0. With
        // total 1000, used 700 and other 200 this gives 10, 20 and 70. Because of rounding, the
        // three shares may not match the raw byte ratios exactly.
        return BigFileSizeStats(
            storageStats2.total,
            storageStats2.used,
            storageStats2.other,
            storageStats2.free,
            (100 - percentOf - percentOf2).coerceAtLeast(0),
            percentOf2,
            percentOf
        )
    }
}
