package app.applock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repositories.ScanManagerHolder
import app.viewitem.IntruderViewItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListIntruderViewModel : BaseViewModel2() {
    // Intruder repository
    val repository = ScanManagerHolder.requireAppLockManager()

    // LiveData for merged items
    val mergedItems = MediatorLiveData<List<IntruderViewItem?>>()

    // Load Job
    var loadJob: Job? = null

    // LiveData for loading state
    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    // Public LiveData for intruder view items
    val items: LiveData<List<IntruderViewItem?>> = mergedItems

    /**
     * viewModelScope runs on the main dispatcher, so the LiveData values here can be set directly.
     */
    init {
        // Load intruder items on init
        viewModelScope.launch {
            loadingState.value = true
            // The loading state shows for at least 500 ms before the data source is attached.
            delay(500)
            val intruderItems = repository.groups
            // addSource throws if this source is re-added with a different observer, so it must
            // run only once.
            mergedItems.addSource(intruderItems) { list ->
                // A newer list cancels the conversion of the one before.
                loadJob?.cancel()
                loadJob = viewModelScope.launch(Dispatchers.Default) {
                    listIntruderItemsContinuation(list, this@ListIntruderViewModel)
                }
            }
        }
    }
}
