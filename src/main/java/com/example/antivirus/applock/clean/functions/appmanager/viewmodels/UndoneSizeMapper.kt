/*
 * Sums the cache size of each entry not yet DONE, so pending and cleaning items both count; for
 * example, 10 done plus 30 pending gives 30, and a null list gives 0.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

import androidx.arch.core.util.Function
import app.cleanitems.CacheAppItemCleaning
import com.example.antivirus.applock.clean.functions.appmanager.CleanStatus

class UndoneSizeMapper : Function<List<CacheAppItemCleaning>?, Long> {

    override fun apply(input: List<CacheAppItemCleaning>?): Long {
        var size = 0L
        input?.forEach {
            if (it.status != CleanStatus.DONE) {
                size += it.cacheMemory.cacheSize
            }
        }
        return size
    }
}
