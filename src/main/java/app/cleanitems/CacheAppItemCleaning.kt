/*
 * Tracks one app's cache-cleaning progress, which starts as PENDING and is updated in place.
 */
package app.cleanitems

import app.model.AppEntity
import com.example.antivirus.applock.clean.functions.appmanager.CleanStatus

data class CacheAppItemCleaning(
    val cacheMemory: AppEntity,
    var status: CleanStatus = CleanStatus.PENDING
)
