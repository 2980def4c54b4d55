/*
 * Sums up the checkboxes of the cache app list as all, some or none checked; an empty list counts
 * as all checked, because all over no items is true.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

import androidx.arch.core.util.Function
import app.cleanitems.CacheAppItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

class CheckStateMapper : Function<List<CacheAppItem>, CheckState> {

    override fun apply(input: List<CacheAppItem>): CheckState {
        when {
            input.all { it.checked } -> return CheckState.ALL_CHECK
            input.any { it.checked }-> return CheckState.SOME
            else -> return CheckState.NO_CHECK
        }
    }
}
