/*
 * Builds VirusItem entries that pair each found app's details with its virus name, then publishes
 * the list to the view model's virusItems on the main dispatcher.
 */
package app.virusscan.filter

import app.antivirus.model.AntiVirusInfo
import app.model.AppEntity
import app.model.VirusItem
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.scanApps(
    appEntities: List<AntiVirusInfo>,
    viewModel: BelriLioImpl
) {
    val virusItems = mutableListOf<VirusItem>()
    // Packages whose lookup returns null are skipped, and an empty input still publishes an empty
    // list.
    appEntities.forEach { virus ->
        val it = CoreAppManager.getAppInfo(virus.packageName) ?: return@forEach
        val appEntity = AppEntity(
            it.name,
            it.pkgName,
            it.size,
            it.description,
            it.cacheSize,
            it.dateModifier,
            it.version
        )
        virusItems.add(VirusItem(appEntity, virus.virusName))
    }

    // Nothing is published once the scope is cancelled.
    if (isActive) {
        withContext(Dispatchers.Main) {
            viewModel.virusItems.value = virusItems
        }
    }
}
