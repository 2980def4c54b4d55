/*
 * Builds a LiveData list of installed apps whose package names are absent from the repository's
 * package name list, plus a second list holding only the checked ones. Both source LiveData call
 * observeData, which cancels any running rebuild and starts convertingList in viewModelScope. That
 * work runs on Default and publishes on Main, clearing the loading flag.
 */
package app.memory.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.boost.model.AddIgnoreBoostModel
import app.lock.manager.AppInfo
import app.model.AppEntity
import app.repositories.LargeFileScanManager
import app.repositories.ScanManagerHolder
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelnonex.MemoryManagerImpl

class AddIgnoreBoostViewModel(application: Application) : BaseViewModel(application) {
    init {
        ScanManagerHolder
    }

    val repository: LargeFileScanManager = MemoryManagerImpl(application)

    private var searchJob: Job? = null
    val selectedAppList: MediatorLiveData<List<AddIgnoreBoostModel>> = MediatorLiveData()
    val selectedAppListLive: LiveData<List<AddIgnoreBoostModel>> = selectedAppList
    private val installedAppsLive: LiveData<List<AppInfo>> = CoreAppManager.getInstalledAppsLive()
    /**
     * The cast always succeeds, since repository is built as MemoryManagerImpl just above.
     */
    private val packageNamesLive: LiveData<List<String>> =
        (repository as MemoryManagerImpl).getPackageNameList()

    private val isLoading = MutableLiveData<Boolean>()
    val isLoadingLive: LiveData<Boolean> = isLoading

    /**
     * Re-filters only when selectedAppList emits a new list, so flipping isCheck on an item in
     * place does not update this list.
     */
    val filteredAppList: LiveData<List<AddIgnoreBoostModel>> =
        Transformations.map(selectedAppListLive, SelectedItemsMapper())

    init {
        isLoading.value = true
        // A change in either source triggers a rebuild, but the rebuild returns early until both
        // have values, so loading stays true until then.
        selectedAppList.addSource(installedAppsLive) { observeData() }
        selectedAppList.addSource(packageNamesLive) { observeData() }
    }

    private fun observeData() {
        // Cancels the previous rebuild so only the latest one publishes; a cancelled one stops
        // adding items and throws when it switches to Main.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            convertingList()
        }
    }

    // Lists the installed apps that are not ignored yet, reusing the entries already shown.
    private suspend fun convertingList() {
        withContext(Dispatchers.Default) {
            val installedApps = installedAppsLive.value
            val packageNames = packageNamesLive.value
            if (installedApps == null || packageNames == null) return@withContext

            val installAppList = mutableListOf<AddIgnoreBoostModel>()
            val currentSelectedList = selectedAppList.value ?: emptyList()

            for (app in installedApps) {
                // Example: installed a, b and c with package names [b] yields a and c, in
                // installed order.
                if (!packageNames.contains(app.pkgName) && isActive) {
                    // Matching by package name keeps the earlier model object, and with it its
                    // isCheck state, across rebuilds.
                    val appEntity = currentSelectedList.find { it.appEntity.pkgName == app.pkgName }
                    if (appEntity != null) {
                        installAppList.add(appEntity)
                    } else {
                        val installApp = AppEntity(
                            app.name, app.pkgName, app.size, app.description,
                            app.cacheSize, app.dateModifier, app.version
                        )
                        installAppList.add(
                            AddIgnoreBoostModel(
                                installApp
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main) {
                isLoading.value = false
                // The value is set here on Main, because LiveData setValue requires the main
                // thread.
                selectedAppList.value = installAppList
            }
        }
    }

    private class SelectedItemsMapper : Function<List<AddIgnoreBoostModel>, List<AddIgnoreBoostModel>> {
        override fun apply(items: List<AddIgnoreBoostModel>): List<AddIgnoreBoostModel> {
            return items.filter(AddIgnoreBoostModel::isCheck)
        }
    }
}
