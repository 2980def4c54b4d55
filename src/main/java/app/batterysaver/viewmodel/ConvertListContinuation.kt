/*
 * Resolves package names to app info, drops those that resolve to null and wraps the rest as
 * toggle events. The lookups run on the caller's dispatcher, and only the publishing step moves to
 * the main thread.
 */
package app.batterysaver.viewmodel

import app.evronia.model.AppToggleEvent
import app.model.AppEntity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun convertList(
    list: List<String>,
    viewModel: IgnoreBatterySaverViewModel
) {
    val convertList = list.map { CoreAppManager.getAppInfo(it) }
    val converted = convertList.filterNotNull().map {
        AppToggleEvent(
            AppEntity(it.name, it.pkgName, it.size, it.description, it.cacheSize, it.dateModifier, it.version)
        )
    }.toList()

    // LiveData.value may only be set on the main thread, so both updates switch there.
    withContext(Dispatchers.Main) {
        viewModel.loading.value = false
        viewModel.ignoreList.value = converted
    }

}
