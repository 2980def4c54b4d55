/*
 * Holds the state for the ignore-battery-saver list. The repository's denied-permissions LiveData
 * feeds ignoreList through ignoreListSuspend, while loading and the derived emptyState (true when
 * the list is empty) drive the screen's progress and empty views.
 */
package app.batterysaver.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.evronia.model.AppToggleEvent
import app.battery.BatterySaveManagerImp
import app.repositories.PermissionManager
import kotlinx.coroutines.Job

class IgnoreBatterySaverViewModel(application: Application) : BaseViewModel(application) {
    var batterySaverConfig: Job? = null
    val repository: PermissionManager = BatterySaveManagerImp(application)
    val ignoreList: MediatorLiveData<List<AppToggleEvent>> = MediatorLiveData()
    val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading
    val emptyState: LiveData<Boolean> = ignoreList.map { it.isEmpty() }

    init {
        // Loading starts true and is cleared in convertList at the moment the converted list is
        // published.
        loading.value = true
        ignoreList.addSource(
            (repository as BatterySaveManagerImp).deniedPermissions
        ) { ignoreListSuspend(it ?: emptyList()) }
    }
}
