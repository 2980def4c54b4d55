/*
 * Creates a BigFileManagerImpl for reading storage and turns byte counts into whole percentages,
 * giving 0 when the total is 0.
 */
package app.bigfile

import android.app.Application
import app.base.BaseViewModel
import app.bigfile2.BigFileManagerImpl

class StorageUsageViewModel constructor(
    application: Application
) : BaseViewModel(application) {
    val storageReader: BigFileManagerImpl = BigFileManagerImpl()

    var loaded: Boolean = false

    companion object {
        fun percentOf(storageUsageViewModel: StorageUsageViewModel, l: Long, l2: Long): Int {
            return if (l2 == 0L) {
                0
            } else {
                val percentOfUsage = (l.toFloat() / l2.toFloat()) * 100.0f
                // Anything above zero but below one percent still shows as 1
                if (percentOfUsage > 0.0f && percentOfUsage < 1.0f) {
                    1
                } else {
                    // Values of one percent and above are rounded to the nearest whole number, so
                    // 12.5 becomes 13.
                    Math.round(percentOfUsage)
                }
            }
        }
    }
}
