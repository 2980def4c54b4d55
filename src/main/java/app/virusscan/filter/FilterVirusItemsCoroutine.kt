/*
 * Turns virusApps entries (AntiVirusInfo) into VirusItem rows. It keeps installed apps, leaves out
 * this app's own package and skips packages that virusItems already lists. If any of the three
 * inputs is null, it returns and allVirusItems stays as it was. Each AppEntity is built from
 * CoreAppManager.getAppInfo. The list goes to allVirusItems on the main thread, but only while the
 * caller's scope is active.
 */
package app.virusscan.filter

import app.antivirus.model.AntiVirusInfo
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.model.AppEntity
import app.model.VirusItem

internal class FilterVirusItemsCoroutine(
    private val impl: BelriLioImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val antiVirus = impl.virusApps.value ?: return
        val virusItems = impl.virusItems.value ?: return
        val installedApps = impl.installedApps.value ?: return

        val installedPackages = installedApps.map { it.pkgName }.toHashSet()
        // These packages are left out below, so an app already present in virusItems is not added
        // a second time.
        val virusPackages = virusItems.map { it.appEntity.pkgName }.toHashSet()

        // Keep installed apps other than this one that are not already listed.
        val filteredAntiVirus = antiVirus
            .filter { item ->
                val pkg = item.packageName
                pkg in installedPackages && pkg != CoreAppManager.appContext.packageName
            }
            .filter { it.packageName !in virusPackages }

        val result =
            filteredAntiVirus.mapNotNull { app: AntiVirusInfo ->
                CoreAppManager.getAppInfo(app.packageName)?.let { appInfo ->
                    VirusItem(
                        appEntity = AppEntity(
                            appInfo.name,
                            appInfo.pkgName,
                            appInfo.size,
                            appInfo.description,
                            appInfo.cacheSize,
                            appInfo.dateModifier,
                            appInfo.version,
                        ),
                        app.virusName,
                    )
                }
            }

        // A cancelled scope drops the result, so an outdated pass cannot replace the current list.
        if (scope.isActive) {
            withContext(Dispatchers.Main) {
                impl.allVirusItems.value = result
            }
        }
    }
}
