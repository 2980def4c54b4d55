/*
 * Exposes a list of per-app lock entries built from the helper's results, plus an overall check
 * state, and passes lock and unlock requests to the helper in viewModelScope coroutines. Each
 * helper emission is wrapped into item views, which moves scanState from SCANNING to DONE;
 * checkState is then derived from that mapped list. Both are map transformations, so the mapping
 * and the DONE update run only while something observes appSettingList or checkState.
 */
package app.solvevex

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.AppLockHelperViewModel
import app.lock.item.NotificationLockAppItemView
import app.model.NotificationLockApp
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.drarotor.LockAction
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.launch

class DraroTorAppSettingViewModel : AppLockHelperViewModel() {

    val scanState: MutableLiveData<ScanStatus> = MutableLiveData()
    val appSettings = MutableLiveData<NotificationLockAppItemView>()
    val lockState = MutableLiveData<LockAction>()
    val appSettingList: LiveData<List<NotificationLockAppItemView>>
    val checkState: LiveData<CheckState>

    fun lock(item: NotificationLockAppItemView) {
        viewModelScope.launch { helper.addResult(item.notificationLockApp) }
    }

    fun lockAll(apps: ArrayList<NotificationLockApp>) {
        viewModelScope.launch { helper.addResults(apps) }
    }

    fun unlock(item: NotificationLockAppItemView) {
        viewModelScope.launch { helper.removeResult(item.notificationLockApp) }
    }

    fun unlockAll(apps: ArrayList<NotificationLockApp>) {
        viewModelScope.launch { helper.removeResults(apps) }
    }

    init {
        scanState.value = ScanStatus.SCANNING
        appSettingList =
            helper.resultsLive.map { apps ->
                val items = arrayListOf<NotificationLockAppItemView>()
                apps.forEach {
                    // Each item view is built with the inverse of the app's locked flag.
                    items.add(NotificationLockAppItemView(it, !it.locked))
                }
                scanState.value = ScanStatus.DONE
                items
            }
        // Recomputed on every appSettingList emission.
        checkState = Transformations.map(appSettingList, CheckStateMapper())
    }

    private class CheckStateMapper :
        Function<List<NotificationLockAppItemView>, CheckState> {

        override fun apply(items: List<NotificationLockAppItemView>): CheckState =
            when {
                // An empty list satisfies all(), so having no apps yields ALL_CHECK rather than
                // NO_CHECK.
                items.all { it.isCheck } -> CheckState.ALL_CHECK
                items.any { it.isCheck } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
    }

}
