/*
 * Drives a cache-cleaning screen: it starts a cache scan through a shared scanner, rebuilds the
 * app list whenever the scan state changes, and exposes LiveData derived from two lists. cacheApps
 * feeds the check state and the checked size, while removeApps, the queue being cleaned, feeds
 * progress, emptiness and the size still to clean. Cleaning runs one item at a time: each
 * cleanNextItem call drops the first finished entry, marks the next pending one as cleaning, asks
 * the scanner to clean it and marks it done half a second later. A permission observer, added in
 * init and removed in onCleared, turns accessibility and overlay grants into wait, cancel or
 * finish events according to a bit flag.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appmanager.AppManagerImpl
import app.base.SingleLiveEvent
import app.cleanitems.CacheAppItem
import app.cleanitems.CacheAppItemCleaning
import app.manager.viewmodels.cacheAppFinishTimeout
import app.manager.viewmodels.initCacheApps
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import com.example.antivirus.applock.clean.functions.appmanager.CleanStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CacheAppViewModel : ViewModel(), LifecycleObserver {

    /**
     * Cast to AppManagerImpl to reach its cache scan state and cleanup request; the cast throws if
     * createScanTarget returns another type.
     */
    private val cleaner = ScanManagerHolder.createScanTarget() as AppManagerImpl

    var removeApps : MutableLiveData<List<CacheAppItemCleaning>?> = MutableLiveData()
    val cacheState = cleaner.cacheScanState
    val cacheApps = MediatorLiveData<List<CacheAppItem>>()
    val busy: MutableLiveData<Boolean> = MutableLiveData()
    val totalSize: MutableLiveData<Long> = MutableLiveData()
    val finishEvent = SingleLiveEvent<Boolean>()
    val cancelEvent = SingleLiveEvent<Boolean>()
    val waitEvent = SingleLiveEvent<Boolean>()
    private var state = 0
    private var timeoutJob: Job? = null
    private var cleanJob : Job? = null
    var total = 0
    private var pendingJob: Job? = null
    val appListData: LiveData<List<CacheAppItemCleaning>?> = removeApps
    val checkState = Transformations.map(cacheApps, CheckStateMapper())
    val checkedSize = Transformations.map(cacheApps, TotalSizeMapper())
    val isEmpty = Transformations.map(appListData, EmptyMapper())
    val undoneSize = Transformations.map(appListData, UndoneSizeMapper())
    val progress = Transformations.map(appListData, object : Function<List<CacheAppItemCleaning>?, Int>{
        override fun apply(input: List<CacheAppItemCleaning>?): Int {
            // Percent of the queue already removed: with total 5 and 3 items left, (5-3)*100/5 =
            // 40; a null list or a zero total reads as 100.
            return if(input== null || total ==0) 100
            else (total-input.size)*100/total
        }
    })

    // state flag 2: waiting for accessibility, 4: waiting for overlay permission
    private val cleanObserver = object : Observer<AppPermissions> {
        // When state is 0 neither branch fires. With state 2 and accessibility granted, a granted
        // overlay emits finishEvent, otherwise state moves to 4 and waitEvent fires. With state 4
        // and overlay granted, missing accessibility sets state 2 and emits cancelEvent, otherwise
        // finishEvent fires.
        override fun onChanged(value: AppPermissions?) {
            if (value!!.isAccessibilityGranted) {
                if (state and 2 != 0) {
                    state = 0
                    if (!value.isOverlayGranted) {
                        state = 4
                        waitEvent.value = true
                    } else {
                        finishEvent.value = true
                    }
                }
            }
             if (value.isOverlayGranted) {
                if (state and 4 != 0) {
                    state = 0
                    if (!value.isAccessibilityGranted) {
                        state = 2
                        cancelEvent.value = true
                    } else {
                        finishEvent.value = true
                    }
                }
            }
        }
    }


    init {
        // any scan state starts the conversion again
        cacheApps.addSource(cacheState) {
            // Cancelling the previous job leaves only the rebuild for the latest scan state
            // running.
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch { initCacheApps() }
        }
        AppStateHolder.appPermissionLiveData.observeForever(cleanObserver)
        // lists the apps' caches, again whenever the installed apps change
        cleaner.startCacheScanning()
    }

    /**
     * Only one done item is removed per call, before the next pending item is picked, so the
     * caller moves the queue along by calling again; for example [A done, B pending] drops A and
     * starts B.
     */
    fun cleanNextItem(activity : AppCompatActivity) {
        // Xóa item đã clean xong khỏi danh sách
        val currentList = removeApps.value
        if (currentList != null) {
            val doneIndex = currentList.indexOfFirst { it.status == CleanStatus.DONE }
            if (doneIndex != -1) {
                val newList = ArrayList(currentList)
                newList.removeAt(doneIndex)
                removeApps.value = newList
            }
        }

        val nextItem = removeApps.value?.firstOrNull { it.status == CleanStatus.PENDING }
        if (nextItem != null) {
            cleanJob?.cancel()
            cleanJob = viewModelScope.launch {
                val list = removeApps.value ?: return@launch
                val index = list.indexOfFirst { it.cacheMemory.pkgName == nextItem.cacheMemory.pkgName }
                if (index != -1) {
                    val newList = ArrayList(list)
                    newList[index] = list[index].copy(status = CleanStatus.CLEANING)
                    removeApps.value = newList
                }

                // Removing before adding keeps the ViewModel registered once; its ON_RESUME
                // handler cancels the timeout job when the activity comes back to the foreground.
                activity.lifecycle.removeObserver(this@CacheAppViewModel)
                activity.lifecycle.addObserver(this@CacheAppViewModel)
                timeoutJob?.cancel()
                timeoutJob = viewModelScope.launch { cacheAppFinishTimeout(10000) }

                if (isActive) {
                    cleaner.requestCleanup(activity, nextItem.cacheMemory)
                }

                delay(500L)

                // Built from the snapshot list taken when the job started, so this write replaces
                // the whole list with that snapshot and DONE at the matched index.
                if (index != -1) {
                    val newList = ArrayList(list)
                    newList[index] = list[index].copy(status = CleanStatus.DONE)
                    removeApps.value = newList
                }
            }
        }
    }

    fun cancelClean() {
        cleanJob?.cancel()
        // A null list makes progress read 100, isEmpty false and undoneSize 0.
        removeApps.value = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResumed() {
        timeoutJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        AppStateHolder.appPermissionLiveData.removeObserver(cleanObserver)
    }
}
