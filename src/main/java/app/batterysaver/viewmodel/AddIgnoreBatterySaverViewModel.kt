/*
 * Builds the list of installed apps that are not yet on the battery saver ignore list, so the user
 * can pick some to add. Two LiveData sources, installed apps and ignored package names, each start
 * a fresh conversion and cancel any conversion still running. The conversion runs on the Default
 * dispatcher, and its result is posted to apps on the main thread. Checked entries appear in
 * filteredApps, and the chosen names go to the repository through addToIgnoreList.
 */
package app.batterysaver.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.evronia.model.AddIgnoreBatterySaverModel
import app.battery.BatterySaveManagerImp
import app.lock.manager.AppInfo
import app.model.AppEntity
import app.repositories.PermissionManager
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AddIgnoreBatterySaverViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts true so the screen shows loading until the first converted list is posted; nothing in
     * this class sets it back to true.
     */
    private val loadingState = MutableLiveData(true)
    private val repository: PermissionManager = BatterySaveManagerImp(application)
    val mutableApps = MediatorLiveData<List<AddIgnoreBatterySaverModel>>()
    val apps: LiveData<List<AddIgnoreBatterySaverModel>> = mutableApps
    private val installedApps: LiveData<List<AppInfo>> =
        CoreAppManager.getAllApps()
    private val ignoredPackages: LiveData<List<String>> =
        (repository as BatterySaveManagerImp).deniedPermissions.map { it ?: emptyList() }
    val loading: LiveData<Boolean> = loadingState
    private var job: Job? = null

    init {
        mutableApps.addSource(installedApps) {
            // Cancelling the earlier job lets a newer emission replace a conversion still in
            // flight, so an older result is less likely to overwrite a newer one.
            job?.cancel()
            job = viewModelScope.launch {
                convertingList()
            }
        }

        mutableApps.addSource(ignoredPackages) {
            job?.cancel()
            job = viewModelScope.launch {
                convertingList()
            }
        }
    }

    /**
     * Recomputed every time apps posts a new list, and keeps only the entries the user has
     * checked.
     */
    val filteredApps: LiveData<List<AddIgnoreBatterySaverModel>> =
        Transformations.map(apps) { list -> list.filter { it.isCheck } }

    private suspend fun convertingList() {
        withContext(Dispatchers.Default) {
            val installed = installedApps.value
            val ignored = ignoredPackages.value

            // Until both sources hold a value there is nothing to compare, so the run returns
            // without clearing the loading flag.
            if (installed == null || ignored == null) return@withContext
            val result = mutableListOf<AddIgnoreBatterySaverModel>()
            val previousApps = mutableApps.value ?: emptyList()
            installed.forEach { app ->
                if (ignored.contains(app.pkgName).not() && isActive) {
                    val isCheck =
                        previousApps.find { it.appEntity.pkgName == app.pkgName }
                    if (isCheck != null) {
                        result.add(isCheck)
                    } else {
                        val entity = AppEntity(
                            app.name,
                            app.pkgName,
                            app.size,
                            app.description,
                            app.cacheSize,
                            app.dateModifier,
                            app.version
                        )
                        result.add(AddIgnoreBatterySaverModel(entity))
                    }
                }
            }

            // LiveData values must be set on the main thread, so the dispatcher switches back
            // before posting.
            withContext(Dispatchers.Main) {
                loadingState.value = false
                mutableApps.value = result
            }

        }
    }


    fun addToIgnoreList(packageNames: List<String>) {
        // Runs in viewModelScope, so the request is dropped if the view model is cleared first.
        viewModelScope.launch {
            repository.requestPermissions(packageNames)
        }
    }
}
