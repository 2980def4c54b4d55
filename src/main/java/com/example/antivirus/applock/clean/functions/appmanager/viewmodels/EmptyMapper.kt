/*
 * Reports whether the cleaning list is empty; a null list reports false, not true.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

import androidx.arch.core.util.Function
import app.cleanitems.CacheAppItemCleaning

class EmptyMapper : Function<List<CacheAppItemCleaning>?, Boolean> {

    override fun apply(input: List<CacheAppItemCleaning>?): Boolean {
        return input?.isEmpty() ?: false
    }
}
