/*
 * Turns a finished cache scan into CacheAppItem rows sorted largest cache first and publishes them
 * with their total on Main; an unfinished scan only marks the model busy.
 */
package app.manager.viewmodels

import app.cleanitems.CacheAppItem
import app.model.AppEntity
import app.repositories.ScanningState
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.CacheAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object ConvertListCoroutine {

    /**
     * Compares o2 to o1 for descending order: sizes 10 and 30 sort as 30, then 10.
     */
    class AppSizeComparator : Comparator<AppEntity> {
        override fun compare(o1: AppEntity, o2: AppEntity): Int {
            return compareValues(o2.cacheSize, o1.cacheSize)
        }
    }

    suspend fun CacheAppViewModel.convertListCacheApps() {
        val state = cacheState.value ?: return
        val listApps = state.listCacheApps
        if (state.scanningState == ScanningState.DONE && listApps != null) {
            // Matching by pkgName keeps an existing item and its checked flag.
            val list = listApps.sortedWith(AppSizeComparator()).map { apk ->
                cacheApps.value?.firstOrNull { item ->
                    item.cacheMemory.pkgName == apk.pkgName
                } ?: CacheAppItem(apk, false)
            }
            // Skips publishing if the coroutine was cancelled during conversion.
            if (currentCoroutineContext().isActive) {
                withContext(Dispatchers.Main) {
                    busy.value = false
                    totalSize.value = list.sumOf { it.cacheMemory.cacheSize }
                    cacheApps.value = list
                }
            }
        } else {
            // Sets busy only when it was never set, so a false from an earlier finished scan stays
            // false.
            if (busy.value == null) {
                withContext(Dispatchers.Main) {
                    busy.value = true
                }
            }
        }
    }
}
