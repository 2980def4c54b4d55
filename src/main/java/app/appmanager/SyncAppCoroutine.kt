/*
 * Turns the installed-app list returned by outer into AppEntity objects and drops null entries. It
 * then publishes the finished list on the main dispatcher as a DONE scanning state in outer's
 * appCacheItemsState.
 */
package app.appmanager

import app.model.AppEntity
import app.repositories.AppListScanningInfo
import app.repositories.ScanningState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SyncAppCoroutine(private val outer: AppManagerImpl, private val scope: CoroutineScope) {

    suspend fun sync() {
        val collectedApps = ArrayList<AppEntity>()
        collectedApps.addAll(
            outer.getListInstalledApps().mapNotNull { appInfo ->
                if (appInfo == null) null else AppEntity(
                    name = appInfo.name,
                    pkgName = appInfo.pkgName,
                    size = appInfo.size,
                    description = appInfo.description,
                    cacheSize = appInfo.cacheSize,
                    dateModifier = appInfo.dateModifier,
                    version = appInfo.version
                )
            }
        )

        // If the scope was cancelled while apps were being collected, the list is thrown away and
        // the state is left unchanged.
        if(scope.isActive){
            // The published state is always assigned from the main dispatcher, never from the
            // caller's context.
            withContext(Dispatchers.Main) {
                outer.appCacheItemsState.value =
                    AppListScanningInfo(ScanningState.DONE, collectedApps)
            }

        }
    }
}
