package app.autoclean.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.SingleLiveEvent
import app.basefragment.FlowBaseFragment
import app.permission.AppStateHolder
import app.schedule2.ScheduleCleanItem

class AutoCleanListScheduleViewModel(
) : FlowBaseFragment() {

    private var pendingFlags: Int = 0

    private val _loading = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = _loading

    val scheduleItems = MediatorLiveData<List<ScheduleCleanItem>>()
    val scheduleItemsLive: LiveData<List<ScheduleCleanItem>> = scheduleItems

    val mode = MutableLiveData(ScheduleMode.EDIT)
    val modeLive: LiveData<ScheduleMode> = mode

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgressLive: LiveData<Boolean> = _showProgress

    private val _showDialog = MutableLiveData<Boolean>()
    val showDialogLive: LiveData<Boolean> = _showDialog

    private val _event = SingleLiveEvent<Boolean>()
    val showEventLive: LiveData<Boolean> = _event

    private val _event0 = SingleLiveEvent<Boolean>()
    val navigateEventLive: LiveData<Boolean> = _event0

    private val storageObserver = StorageObserver(this, 0)

    fun checkPermissionAndProceed() {
        if (!AppStateHolder.isReady()) {
            // Both event paths record 256 in pendingFlags; the overlay dialog path leaves it as
            // is.
            pendingFlags = 256
            _event.value = true
        } else if (AppStateHolder.needsOverlay()) {
            _showDialog.value = true
        } else {
            pendingFlags = 256
            _event0.value = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppStateHolder.stateLive.removeObserver(storageObserver)
    }

    init {
        // Registered forever here, so onCleared must remove it or the observer outlives this
        // model.
        AppStateHolder.stateLive.observeForever(storageObserver)
        _loading.value = true

        scheduleItems.addSource(ScheduleSources.items()) {
            // Null becomes empty so observers never get null; the first emission ends loading.
            scheduleItems.value = it ?: emptyList()
            _loading.value = false
        }

        // Re-stamps every item with the new mode; skipped while the list is still null.
        scheduleItems.addSource(modeLive) { m ->
            scheduleItems.value = scheduleItems.value?.map {
                it.copy(mode = m)
            }
        }
    }
}
