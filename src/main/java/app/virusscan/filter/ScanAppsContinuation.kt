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
    // Only packageName is read from each AntiVirusInfo.
    val infos = appEntities.map { CoreAppManager.getAppInfo(it.packageName) }
    val virusItems = mutableListOf<VirusItem>()
    // Packages whose lookup returns null are dropped, so the list can be shorter than the input;
    // empty input publishes an empty list.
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
        val virusItem = VirusItem(appEntity, it.name)
        virusItems.add(virusItem)
    }

    // Nothing is published if the scope was cancelled during lookups; LiveData.value must be set
    // on the main thread.
    if (isActive) {
        withContext(Dispatchers.Main) {
            viewModel.virusItems.value = virusItems
        }
    }
}
