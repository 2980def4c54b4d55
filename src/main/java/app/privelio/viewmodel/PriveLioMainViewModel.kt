/*
 * Drives a duplicate-photo screen: on creation it starts a photo scan in the repository and
 * rebuilds its state whenever the scan state or selection mode changes. syncData reads the
 * repository's latest result and publishes progress while the result is being read or scanned.
 * Once the scan is done, it converts the groups off the main thread into the items list. That list
 * feeds hasSelection, and deleteAction passes the selected photos to the repository, raising
 * deleting around the call.
 */
package app.privelio.viewmodel

import android.app.Application

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.base.BaseActivity
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.model.PriveLio
import app.model.PriveLio2
import app.model.PriveLioNormal
import app.repositories.PriveLioRepository
import app.repositories.ScanningState
import app.privelio.PriveLioManagerImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PriveLioMainViewModel(application: Application) : BaseViewModel(application) {
    private val repository: PriveLioRepository = PriveLioManagerImpl

    // The scan and the list publish LiveData values, which must be set on the main thread.
    override val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val isEmpty = MutableLiveData(false)

    private val progressValue = MutableLiveData<Int>()
    val progressLiveData: LiveData<Int> = progressValue

    val items = MutableLiveData<List<PriveLio2>>()
    val itemsLiveData: LiveData<List<PriveLio2>> = items

    /**
     * Recomputed only when items gets a new value; flipping a PriveLio's selected flag in place
     * emits nothing until items is set again.
     */
    val hasSelection: LiveData<Boolean> = Transformations.map(itemsLiveData, SelectedGroupsMapper())

    private val deleting = MutableLiveData<Boolean>()
    val deletingLiveData: LiveData<Boolean> = deleting

    val eventTrigger = SingleLiveEvent<PriveLio>()
    val eventTriggerLiveData: LiveData<PriveLio> = eventTrigger

    private val syncingVisible = MediatorLiveData<Boolean>()
    val syncingVisibleLiveData: LiveData<Boolean> = syncingVisible

    private val errorVisible = MediatorLiveData<Boolean>()
    val errorVisibleLiveData: LiveData<Boolean> = errorVisible

    val selectionMode = MutableLiveData(false)
    val selectionModeLiveData: LiveData<Boolean> = selectionMode

    /**
     * Holds the latest conversion, so a newer DONE result cancels an older one that is still
     * running.
     */
    private var syncJob: Job? = null

    // True when at least one photo of any duplicate group is selected
    class SelectedGroupsMapper : Function<List<PriveLio2>, Boolean> {
        override fun apply(item: List<PriveLio2>): Boolean {
            return item.any { header ->
                header is PriveLioNormal && header.mediaFileList.any { it.selected }
            }
        }
    }

    init {
        viewModelScope.launch {
            repository.scanPhotos(application)
        }
        // Both sources route to syncData, so toggling selection mode after the scan is done
        // converts the list again with the new preselection.
        syncingVisible.addSource(PriveLioManagerImpl.scanState) { syncData() }
        syncingVisible.addSource(selectionModeLiveData) { syncData() }
    }

    suspend fun deleteAction(activity: BaseActivity): Boolean {
        // With no list yet, returns false without touching deleting.
        val items = items.value ?: return false

        deleting.value = true

        val context = getApplication<Application>()

        var deleted: Boolean

        // Flattens every PriveLioNormal's photos into one list; for example, groups of 3 and 2
        // photos with one selected in each pass two items on.
        items.run {
            val list = mutableListOf<PriveLio>()
            forEach { header ->
                list.addAll(mutableListOf<PriveLio>().apply {
                    if (header is PriveLioNormal) {
                        addAll(header.mediaFileList)
                    }
                })
            }
            // Only PriveLioNormal entries contribute, so headers are skipped. Only the
            // selected photos are passed on.
            list.filter { it.selected }.map { it.priveLioItem }
        }.apply {
            // The repository receives a callback that forwards to the activity's
            // sendRequestDeleteFiles, and a null result counts as not deleted.
            deleted = repository.deletePhotos(context, this) {
                activity.sendRequestDeleteFiles(it)
            } ?: false
        }

        deleting.value = false

        return deleted
    }

    fun syncData() {
        // When photoLive holds no result, nothing changes.
        repository.photoLive.value?.let { resultPriveLio2 ->
            when (resultPriveLio2.scanningState) {
                ScanningState.READ_DB, ScanningState.SCANNING -> {
                    progressValue.value = resultPriveLio2.percent
                    // Checking first avoids notifying observers with an unchanged value on every
                    // progress update.
                    if (syncingVisible.value != true) {
                        syncingVisible.value = true
                    }
                    if (errorVisible.value == true) {
                        errorVisible.value = false
                    }
                }

                ScanningState.DONE -> {
                    progressValue.value = 100
                    // The syncing and error flags clear one second after progress is set to 100;
                    // this delayed job is separate from syncJob and is not cancelled with it.
                    viewModelScope.launch {
                        delay(1000)
                        syncingVisible.value = false
                        errorVisible.value = false
                    }
                    syncJob?.cancel()
                    syncJob = viewModelScope.launch {
                        val list = withContext(Dispatchers.Default) {
                            GroupedItemsConverter(resultPriveLio2.priveLioMap, this@PriveLioMainViewModel).convert()
                        }
                        // Publishes nothing if a newer DONE result cancelled this job during
                        // conversion.
                        if (isActive) {
                            isEmpty.value = list.isEmpty()
                            items.value = list
                        }
                    }
                }
            }
        }
    }
}
