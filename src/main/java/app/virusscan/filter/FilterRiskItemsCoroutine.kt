/*
 * Builds the shown risk list from three values held by BelriLioImpl: scan results, ignored risks
 * and installed apps. If any of them is null, it returns and allRiskItems stays as it was. An item
 * is kept only when its package is installed, is not this app's own package and is not ignored.
 * The result is written to allRiskItems on the main thread, and only while the caller's scope is
 * still active.
 */
package app.virusscan.filter

import com.example.applocker.manager.CoreAppManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class FilterRiskItemsCoroutine(
    private val impl: BelriLioImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val riskItems = impl.scanResults.value ?: return
        val ignoredRisks = impl.ignoredRisks.value ?: return
        val installedApps = impl.installedApps.value ?: return

        // Hash sets make each membership test cheap. For example, with risks for a, b and c,
        // installed a and b, and ignored b, only a is kept.
        val installedPackages = installedApps.map { it.pkgName }.toHashSet()
        val ignoredPackages = ignoredRisks.map { it.pkgName }.toHashSet()

        // Keep installed apps other than this one, then drop the ignored ones.
        val filteredRiskItems = riskItems
            .filter { item ->
                val pkg = item.appEntity.pkgName
                pkg in installedPackages && pkg != CoreAppManager.appContext.packageName
            }
            .filter { it.appEntity.pkgName !in ignoredPackages }

        // A cancelled scope drops the result, so an outdated filter pass cannot overwrite a newer
        // list.
        if (scope.isActive) {
            withContext(Dispatchers.Main) {
                impl.allRiskItems.value = filteredRiskItems
            }
        }
    }
}
