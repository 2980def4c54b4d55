/*
 * Adds up the cache size of the checked apps only, giving 0 for an empty list or one with nothing
 * checked.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

import androidx.arch.core.util.Function
import app.cleanitems.CacheAppItem

class TotalSizeMapper : Function<List<CacheAppItem>, Long> {
    override fun apply(input: List<CacheAppItem>): Long {
        var size = 0L
        input.forEach {
            if (it.checked) {
                size += it.cacheMemory.cacheSize
            }
        }
        return size
    }
}
