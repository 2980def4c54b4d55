/*
 * Builds the app list for the lock setup screen and counts how many apps are selected. After a 500
 * ms delay it attaches the repository's item stream to itemsMediator. Each emitted list cancels
 * the previous conversion job and starts a SetupLoadCoroutine, which converts the list off the
 * main thread, clears loading and publishes the rows. A permission observer, registered for the
 * view model's life, waits for overlay permission while pendingRefresh is set. It then calls
 * reloadSelectedItems, which registers a repository callback that gathers the checked apps and
 * passes them to setupPasswordLockAllContinuation.
 */
package app.applock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.base.SingleLiveEvent
import app.model.AppLockItem
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import app.repositories.ScanRepository
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLockSetupViewModel(
) : BaseViewModel2() {
    internal val settingsRepo: ScanRepository = ScanManagerHolder.requireAppLockManager()
    internal val lockEnabledMutable = SingleLiveEvent<Boolean>()
    val lockEnabled: LiveData<Boolean> = lockEnabledMutable
    internal val checkingPasswordMutable = SingleLiveEvent<Boolean>()
    val checkingPassword: LiveData<Boolean> = checkingPasswordMutable

    val itemsMediator = MediatorLiveData<List<AppLockViewItem>>()
    val items: LiveData<List<AppLockViewItem>> = itemsMediator
    val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    /**
     * Starts true so the first conversion builds every row fresh from shouldLock;
     * SetupLoadCoroutine sets it false, and later conversions then reuse the existing rows.
     */
    var showAll: Boolean = true
    val selectedCount: LiveData<Int> = liveData {
        // Header rows are excluded, so for rows [header checked, A checked, B unchecked] the count
        // is 1.
        val data = items.map { input -> input.count { obj -> obj.checked && !obj.isHeader } }
        emitSource(data)
    }

    var pendingRefresh = false
    private val resumeObserver = Observer<AppPermissions> {
        if (it.isOverlayGranted && pendingRefresh) {
            pendingRefresh = false
            reloadSelectedItems()
        }
    }

    init {
        // Stays true until the first conversion publishes its rows.
        loadingMutable.value = true
        viewModelScope.launch {
            delay(500)
            itemsMediator.addSource(settingsRepo.itemsLive) { apps ->
                // A newer list cancels the conversion of the previous one.
                pendingJob?.cancel()
                pendingJob = viewModelScope.launch { SetupLoadCoroutine(this@AppLockSetupViewModel, apps)(this) }
            }
        }

        AppStateHolder.appPermissionLiveData.observeForever(resumeObserver)
    }

    /**
     * Adds each input row to items, giving header rows the supplied checkType and every other row
     * checked = true; rows already checked are added unchanged.
     */
    fun appendItems(
        items: ArrayList<AppLockViewItem>,
        input: List<AppLockViewItem>,
        checkType: CheckState
    ) {
        for (entity in input) {
            if (entity.isHeader) {
                items.add(entity.copy(checkType = checkType))
            } else if (!entity.checked) {
                items.add(entity.copy(checked = true))
            } else {
                items.add(entity)
            }
        }
    }

    fun reloadSelectedItems() {
        // The body runs only when the repository invokes the callback, so it reads items.value at
        // that later moment, not when reloadSelectedItems is called.
        settingsRepo.setCompletionCallback {
            val items = ArrayList<AppLockItem>()
            for (item in this@AppLockSetupViewModel.items.value.orEmpty()) {
                if (item.checked) {
                    items.add(item.appLockItem)
                }
            }

            // Launched in viewModelScope, so the continuation is cancelled if the view model is
            // cleared first.
            viewModelScope.launch {
                setupPasswordLockAllContinuation(items, this@AppLockSetupViewModel)
            }
        }
    }

    @JvmField
    internal var pendingJob: Job? = null

    override fun onCleared() {
        super.onCleared()

        AppStateHolder.appPermissionLiveData.removeObserver(resumeObserver)
    }
}
