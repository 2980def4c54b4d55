/*
 * Holds the state of the app lock list screen: its items, a loading flag and one-shot prompts.
 * After a 500 ms delay it attaches the repository's item LiveData to mediatorItems through
 * ChangeObserver. Each emission cancels the running job and launches InitialLoadCoroutine, which
 * converts the list and writes mediatorItems. Permission changes are observed for the ViewModel's
 * whole life and released in onCleared. checkPermission and PermissionObserver work as a pair: a
 * missing camera grant is recorded and prompted for, and a grant that arrives later runs the check
 * again.
 */
package app.applock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.base.SingleLiveEvent
import app.model.AppEntity
import app.model.AppLockItem
import app.permission.AppStateHolder
import app.permission.AppPermissions
import app.repositories.ScanManagerHolder
import app.util.CoroutineDelay
import app.viewitem.AppLockViewItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppLockManagerViewModel : BaseViewModel2() {
    /**
     * Removing the forever observer here matters, because AppStateHolder's LiveData would
     * otherwise keep this ViewModel referenced after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        AppStateHolder.appPermissionLiveData.removeObserver(permissionObserver)
    }

    val repository = ScanManagerHolder.appLockManager
    /**
     * Cancelling the previous job before launching keeps only the newest emission's conversion
     * alive, so an older, slower conversion cannot overwrite a newer list.
     */
    class ChangeObserver(private val viewModel: AppLockManagerViewModel) : Observer<List<AppLockItem>> {
        override fun onChanged(items: List<AppLockItem>) {
            viewModel.apply {
                job?.cancel()
                job = viewModelScope.launch {
                    with(InitialLoadCoroutine(viewModel = this@apply, items = items)) {
                        run()
                    }
                }
            }
        }
    }
    /**
     * The observer added as a source never sets this value itself, and a MediatorLiveData only
     * observes its sources while it has an active observer.
     */
    val mediatorItems = MediatorLiveData<List<AppLockViewItem>>()
    /**
     * Set when checkPermission has to ask for the camera grant and cleared when the grant arrives,
     * so a grant from elsewhere does not trigger the follow-up.
     */
    internal var pendingPermission = false
    internal val visibleItems : LiveData<List<AppLockViewItem>> = mediatorItems
    val loading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean> = loading
    class PermissionObserver(private val viewModel: AppLockManagerViewModel) : Observer<AppPermissions> {
        override fun onChanged(value: AppPermissions) {
            viewModel.apply {
                // A camera grant that answers this screen's request finishes what the request began.
                if (value.isCameraGranted && pendingPermission) {
                    pendingPermission = false
                    checkPermission()
                }
            }

        }
    }

    internal val emptyItem = AppLockItem(AppEntity("", "", 0, ""), false, false)
    private val permissionObserver = PermissionObserver(this)
    /**
     * Holds the conversion launched for the latest repository emission; it is null until the first
     * emission.
     */
    private var job : Job? = null
    val selfiePrompt = SingleLiveEvent<Boolean>()
    val selfiePromptLive : LiveData<Boolean> = selfiePrompt
    private val permissionPrompt = SingleLiveEvent<Boolean>()
    val permissionPromptLive : LiveData<Boolean> = permissionPrompt
    private val lockUpdate = SingleLiveEvent<Boolean>()
    val lockUpdateLive : LiveData<Boolean> = lockUpdate
    /**
     * Read and cleared by InitialLoadCoroutine so that the selfie prompt check runs only after the
     * first published list.
     */
    var firstRun = true

    init {
            // Until this delay ends and the source is attached, mediatorItems has no value and
            // loading stays true.
            viewModelScope.launch {
                CoroutineDelay.delay(500)
                mediatorItems.addSource(repository.itemsLive, ChangeObserver(this@AppLockManagerViewModel))
            }
            loading.value = true
        AppStateHolder.appPermissionLiveData.observeForever(permissionObserver)
    }


    /**
     * Copies the selected item, sets autoIntruderSelfie and passes the copy to setSortOrder;
     * lockUpdate fires even when there is no selected item.
     */
    fun checkPermission() {
        // If app doesn't have permission, show alert to allow permission first
        if (!AppStateHolder.appPermission.isCameraGranted) {
            this.pendingPermission = true
            permissionPrompt.setValue(true)
        } else {
            // Enable intruder selfie on a copy of the current settings
            repository.selectedItem.value?.copy()?.apply {
                autoIntruderSelfie = true
                repository.setSortOrder(this)
            }
            lockUpdate.setValue(true)
        }
    }

}
