package app.memory.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel
import app.repositories.LargeFileScanManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pelnonex.MemoryManagerImpl

/**
 * Starts with loading set to true and feeds items from the repository's package-name list, so
 * observers see loading before any data.
 */
class MemoryListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must stay a MemoryManagerImpl, because init casts it to that type to reach the package list.
     */
    val repository: LargeFileScanManager = MemoryManagerImpl(application)

    val items: MediatorLiveData<List<IgnoreBoostItemModel>> = MediatorLiveData()

    val loadingState = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
    var job: Job? = null
        private set
    /**
     * True when items holds an empty list; has no value until items first emits.
     */
    val empty: LiveData<Boolean>

    init {
        loading = loadingState
        empty =
            Transformations.map(items) { input: List<IgnoreBoostItemModel?> -> input.isEmpty() }
        loadingState.value = true
        // Each new ignore list is turned into app rows (the previous conversion is dropped).
        items.addSource((repository as MemoryManagerImpl).getPackageNameList(), Observer { packages ->
            job?.cancel()
            job = viewModelScope.launch { ignoreBoostInitCoroutine(packages) }
        })
    }
}
