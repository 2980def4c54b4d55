package autoscan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.SingleLiveEvent
import app.basefragment.StateBaseFragment
import app.filemanager.MediaItem
import app.schedule.ScheduleScanItem

class AutoScanListScheduleViewModel : StateBaseFragment() {
    private val _isLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _isLoading

    private val _scheduleList = MediatorLiveData<List<ScheduleScanItem>>()
    val scheduleList: LiveData<List<ScheduleScanItem>> = _scheduleList

    private val _mode = MutableLiveData(ScheduleMode.EDIT)
    val mode: LiveData<ScheduleMode> = _mode


    private val _emptyEvent: MutableLiveData<Any> = MutableLiveData()
    private val _dialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    val dialogVisible: LiveData<Boolean> = _dialogVisible

    val dialogSaveEvent = SingleLiveEvent<Any>()

    val addScheduleClick = SingleLiveEvent<Any>()


    init {
        _isLoading.value = true
        val isMediaItemSelectedFlow = store.getMediaItems()

        // Rebuilds the list whenever the stored items change, using the current mode.
        _scheduleList.addSource(isMediaItemSelectedFlow, Observer { items ->
            updateSchedules(items, mode.value)
        })
        // A mode change also rebuilds, re-reading the items from store.getMediaItems().
        _scheduleList.addSource(mode, Observer { mode ->
            updateSchedules(store.getMediaItems().value, mode)
        })


    }

    private fun updateSchedules(items: MutableList<MediaItem>?, mode: ScheduleMode?) {
        // Null or empty items give an empty list and end loading, so observers never wait on an
        // empty store.
        if (items.isNullOrEmpty()) {
            _scheduleList.value = listOf()
            _isLoading.value = false
            return
        }
        _isLoading.value = true
        // One entry per scheduleId, timed by the group's first item and sorted by time of day;
        // selecting reads _mode.
        val updateSchedules = items.groupBy { it.scheduleId }.map {
            ScheduleScanItem(
                timeOfDay = it.value.first().schedule.timeOfDay(),
                items = it.value,
                scheduleId = it.key,
                selecting = _mode.value == ScheduleMode.SAVE

            )
        }.sortedWith(ScheduleNameComparator<ScheduleScanItem>()).toMutableList()

        _scheduleList.value = updateSchedules
        _isLoading.value = false
    }


    override fun onCleared() {
        super.onCleared()

    }

}
