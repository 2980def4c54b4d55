/*
 * Looks up each package name, wraps the details that exist as AppEntity values, and assigns the
 * list to the view model's ignoredRisks on the main dispatcher.
 */
package app.virusscan.filter

import app.model.AppEntity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.scanRisks(
    riskEntities: List<String>,
    viewModel: BelriLioImpl
) {
    val infos = riskEntities.map { CoreAppManager.getAppInfo(it) }
    val appEntities = mutableListOf<AppEntity>()
    // filterNotNull drops failed lookups, and duplicate names give duplicate entries.
    infos.filterNotNull().forEach {
        val appEntity = AppEntity(
            it.name,
            it.pkgName,
            it.size,
            it.description,
            it.cacheSize,
            it.dateModifier,
            it.version
        )
        appEntities.add(appEntity)
    }

    // Nothing is published once the scope is cancelled.
    if (isActive) {
        withContext(Dispatchers.Main) {
            viewModel.ignoredRisks.value = appEntities
        }
    }
}
