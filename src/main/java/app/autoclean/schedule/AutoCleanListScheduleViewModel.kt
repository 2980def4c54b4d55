/*
 * Keeps the schedule screen's state in LiveData. In init, the repository's stored times become
 * ScheduleCleanItem rows keyed by minutes since midnight, sorted with ItemComparator and tagged
 * with the current mode. A later mode change re-tags the existing rows without reloading them.
 * checkPermissionAndProceed picks one of three outcomes from AppStateHolder's two stage checks,
 * and two of those outcomes arm pendingFlags so that the next permission change reruns the check
 * once. The permission observer is registered forever in init and is only detached in onCleared.
 */
package app.autoclean.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.permission.AppPermissions
import app.base.SingleLiveEvent
import app.basefragment.FlowBaseFragment
import app.permission.AppStateHolder
import app.schedule2.ScheduleCleanItem

class AutoCleanListScheduleViewModel(
) : FlowBaseFragment() {

    /**
     * 256 marks a check that is waiting on a permission change, and 0 means no check is pending.
     */
    private var pendingFlags: Int = 0

    private val _loading = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = _loading

    val scheduleItems = MediatorLiveData<List<ScheduleCleanItem>>()
    val scheduleItemsLive: LiveData<List<ScheduleCleanItem>> = scheduleItems

    val mode = MutableLiveData(ScheduleMode.EDIT)
    val modeLive: LiveData<ScheduleMode> = mode

    val showPermissionSheet = MutableLiveData<Boolean>()
    /**
     * This is the same object as showPermissionSheet, so showProgressLive emits whatever is set on
     * that field.
     */
    private val _showProgress = showPermissionSheet
    val showProgressLive: LiveData<Boolean> = _showProgress

    val showDialog = MutableLiveData<Boolean>()
    private val _showDialog = showDialog
    val showDialogLive: LiveData<Boolean> = _showDialog

    private val _event = SingleLiveEvent<Boolean>()
    val showEventLive: LiveData<Boolean> = _event

    private val _event0 = SingleLiveEvent<Boolean>()
    val navigateEventLive: LiveData<Boolean> = _event0

    /** Back from a permission prompt (pendingFlags 256): the check runs again. */
    private val storageObserver = Observer<AppPermissions> {
        if (pendingFlags == 256) {
            pendingFlags = 0
            checkPermissionAndProceed()
        }
    }

    fun checkPermissionAndProceed() {
        // If stage A is not ready, showEventLive fires. If A and B are both ready, the dialog
        // opens. If A is ready but B is not, navigateEventLive fires.
        if (!AppStateHolder.isStageAReady()) {
            pendingFlags = 256
            _event.setValue(true)
        } else if (AppStateHolder.isStageBReady()) {
            _showDialog.value = true
        } else {
            pendingFlags = 256
            _event0.setValue(true)
        }
    }

    /** Shows the loading state until the stored times arrive. */
    fun loadSchedules() {
        if (scheduleItems.value == null) _loading.value = true
    }

    /** Adds a daily time unless that time already exists (AutoCleanManagerImpl). */
    suspend fun addSchedule(hour: Int, minute: Int) = addScheduleLambda(this, hour, minute)

    override fun onCleared() {
        super.onCleared()
        AppStateHolder.appPermissionLiveData.removeObserver(storageObserver)
    }

    init {
        AppStateHolder.appPermissionLiveData.observeForever(storageObserver)
        _loading.value = true

        scheduleItems.addSource(repository.getMediaItems().map { list ->
            list.map { ScheduleCleanItem(it, it.hour * 60 + it.minute, mode.value!!) }.sortedWith(ItemComparator())
        }) {
            // A null emission becomes an empty list, and loading ends in either case.
            scheduleItems.value = it ?: emptyList()
            _loading.value = false
        }

        scheduleItems.addSource(modeLive) { m ->
            scheduleItems.value?.let { list ->
                scheduleItems.value = list.map { it.copy(mode = m) }
            }
        }
    }
}
