package autoscan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.SingleLiveEvent
import app.basefragment.StateBaseFragment
import app.model.ScheduleItem
import app.schedule.ScheduleScanItem

class AutoScanListScheduleViewModel : StateBaseFragment() {
    private val _isLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _isLoading

    private val _scheduleList = MediatorLiveData<List<ScheduleScanItem>>()
    val scheduleList: LiveData<List<ScheduleScanItem>> = _scheduleList

    // EDIT shows the rows with their switches; SAVE shows each row's delete icon.
    val modeData = MutableLiveData(ScheduleMode.EDIT)
    val mode: LiveData<ScheduleMode> = modeData

    val dialogVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val dialogVisible: LiveData<Boolean> = dialogVisibleData

    init {
        _isLoading.value = true
        val schedules = store.getMediaItems()
        _scheduleList.addSource(schedules, Observer { items ->
            updateSchedules(items, mode.value)
        })
        _scheduleList.addSource(mode, Observer { mode ->
            updateSchedules(schedules.value, mode)
        })
    }

    /**
     * One row per stored daily time, earliest first; in SAVE mode every row shows its delete icon.
     * An empty or not yet loaded list gives an empty list and ends the loading state.
     */
    private fun updateSchedules(items: MutableList<ScheduleItem>?, mode: ScheduleMode?) {
        if (items.isNullOrEmpty()) {
            _scheduleList.value = listOf()
            _isLoading.value = false
            return
        }
        _isLoading.value = true
        _scheduleList.value = items.map {
            ScheduleScanItem(scheduleItem = it, timeOfDay = it.hour * 60 + it.minute, isDelete = mode == ScheduleMode.SAVE)
        }.sortedWith(ScheduleNameComparator<ScheduleScanItem>())
        _isLoading.value = false
    }

    /** Adds a daily time, enabled, unless that time is already stored. */
    suspend fun addSchedule(hour: Int, minute: Int) = AddScheduleLambda(this, hour, minute)()

    /** Stores the row's switch state. */
    suspend fun toggleSchedule(item: ScheduleItem) = store.addMediaItem(item)

    suspend fun deleteSchedule(item: ScheduleItem) = store.removeMediaItem(item)
}
