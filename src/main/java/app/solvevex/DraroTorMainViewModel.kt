/*
 * Backs a notification list screen. The repository's LiveData of held notifications feeds
 * notificationsMediator, whose callback restarts a background refresh for each new list. The
 * selection and check state come from the displayed items in notificationsLive.
 * deleteNotifications collects the checked non-header items there and the checked entries of
 * selectedNotifications, passes them to the repository and returns how many it passed. The
 * mediator callback runs only while notificationsMediator has an active observer.
 */
package app.solvevex

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.lock.item.DraroTorInfoViewItem
import app.model.DraroTorInfo
import app.drarotor.DraroTorManagerImpl
import app.repositories.ScanResultRepository
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DraroTorMainViewModel(application: Application) : BaseViewModel(application) {

    val repository: ScanResultRepository = DraroTorManagerImpl()
    val scanState = MutableLiveData<ScanStatus>()
    val notificationsLive = MutableLiveData<List<DraroTorInfoViewItem>>()
    val notificationsMediator = MediatorLiveData<List<DraroTorInfoViewItem>>()
    
    var selectedNotifications = ArrayList<DraroTorInfoViewItem>()

    val notificationCount: LiveData<Int> =
        (repository as DraroTorManagerImpl).getNotificationInfos().map { it.size }

    /**
     * Recomputed only when notificationsLive changes, so editing selectedNotifications alone does
     * not update it.
     */
    val hasAnySelected = notificationsLive.map {
        it.any { item -> item.isCheck } || selectedNotifications.any { it.isCheck }
    }

    /**
     * An empty list yields ALL_CHECK, because all() on an empty list is true.
     */
    val checkState = notificationsLive.map {
        when {
            it.all { item -> item.isCheck } -> CheckState.ALL_CHECK
            it.any { item -> item.isCheck } -> CheckState.SOME
            else -> CheckState.NO_CHECK
        }
    }

    init {
        scanState.value = ScanStatus.SCANNING
        notificationsMediator.addSource(
            (repository as DraroTorManagerImpl).getNotificationInfos()
        ) {
            // Each new list of held notifications cancels the running refresh and starts another.
            job?.cancel()
            job = viewModelScope.launch(Dispatchers.Default) { refreshList(this@DraroTorMainViewModel, it) }
        }
    }
    
    private var job: Job? = null

    suspend fun deleteNotifications(): Int {
        // With no displayed list it returns 0, before selectedNotifications is touched.
        val currentList = notificationsLive.value ?: return 0
        val selectedInfos = ArrayList<DraroTorInfo>()

        for (item in currentList) {
            if (item.isCheck && !item.isHeader) {
                selectedInfos.add(item.draroTorInfo)
            }
        }
        
        val mutableSelected = selectedNotifications
        // partition builds two new lists before the clear below; mutableSelected is the same list,
        // so clearing first would lose the checked items.
        val checkedItems = mutableSelected.partition { it.isCheck }
        selectedNotifications.clear()
        // For example, 4 selected entries with 2 checked leave the 2 unchecked here and add 2
        // infos to selectedInfos.
        selectedNotifications.addAll(checkedItems.second)

        val checkedFileItems = checkedItems.first.map { it.draroTorInfo }
        selectedInfos += checkedFileItems

        repository.updateResults(selectedInfos)
        return selectedInfos.size
    }
}
