/*
 * Builds the displayed list for a MemoryListViewModel from package names on the Default
 * dispatcher. Each name is looked up with CoreAppManager.getAppInfo, and names with no result are
 * dropped. Each remaining entry is copied into an AppEntity and wrapped in an item model, in input
 * order. Back on Main, the loading flag is cleared and then the finished list is published.
 */
package app.memory.viewmodel

import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel
import app.model.AppEntity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MemoryListViewModel.ignoreBoostInitCoroutine(listPackage: List<String>) {
    withContext(Dispatchers.Default) {
        val appInfoList = listPackage.map { packageName ->
            CoreAppManager.getAppInfo(packageName)
        }

        val boostList = mutableListOf<IgnoreBoostItemModel>()
        val refinedList = appInfoList.filterNotNull()

        for (appInfo in refinedList) {
            val appEntity = appInfo?.let {
                AppEntity(
                    it.name,
                    it.pkgName,
                    it.size,
                    it.description,
                    it.cacheSize,
                    it.dateModifier,
                    it.version
                )
            }
            if (appEntity != null) {
                val model = IgnoreBoostItemModel(appEntity)
                boostList.add(model)
            }
        }
        // Both LiveData values are set on Main because setValue requires the main thread.
        withContext(Dispatchers.Main) {
            loadingState.value = false
            items.value = boostList
        }
    }
}
