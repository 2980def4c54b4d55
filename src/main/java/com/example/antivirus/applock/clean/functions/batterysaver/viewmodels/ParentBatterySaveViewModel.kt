/*
 * Builds a per-app list from the manager's combined source, minus excluded package names, with a
 * tri-state select-all header row on top, and then walks the selected entries one at a time by
 * calling cooler.openPermissionSettings for each. Permission changes from AppStateHolder are
 * observed from init until onCleared. pendingFlags tells that observer which permission step is
 * awaited, so it can emit the notice, usageAccess or done event. startCooling needs coolingEnabled
 * set first, and each step moves on only once timerExpired becomes true.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.viewmodels

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.applock.model.AppCheckItem
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.battery.BatterySaveManagerImp
import app.model.AppEntity
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParentBatterySaveViewModel(application: Application) : BaseViewModel(application),
    LifecycleObserver {

    val coolingEnabled = MutableLiveData(false)
    val count = MutableLiveData(0)
    val message = MutableLiveData("")
    val displayItems = MediatorLiveData<List<AppCheckItem>>()
    val cooler = BatterySaveManagerImp(application)
    private val apps = cooler.combinedSource
    private val whitelist = cooler.deniedPermissions
    val anyChecked = MutableLiveData(false)
    val initialCount = MutableLiveData(0)
    /**
     * Starts at 1 and is raised by one after each processed entry, so after two entries it reads
     * 3.
     */
    val cooledCount = MutableLiveData(1)
    private val showPermissionEvent = SingleLiveEvent<Boolean>()
    val permissionEvent: LiveData<Boolean> = showPermissionEvent
    private val usageEvent = SingleLiveEvent<Boolean>()
    val usageAccess: LiveData<Boolean> = usageEvent
    private val noticeEvent = SingleLiveEvent<Boolean>()
    val notice: LiveData<Boolean> = noticeEvent
    /**
     * Work queue for startCooling; each processed entry is removed, so the next search finds the
     * following selected app.
     */
    val items = mutableListOf<AppCheckItem>()
    val selectedItem = MutableLiveData<AppCheckItem?>()
    private val finishEvent = SingleLiveEvent<Boolean>()
    val finish: LiveData<Boolean> = finishEvent
    var scanned = false
    private var coolingJob: Job? = null
    private var scanJob: Job? = null
    // Permission step that is still awaited: 2 or 4
    var pendingFlags = 0
    /**
     * autoCoolingLoop polls this once a second and resets it to false. Nothing in this class sets
     * it to true.
     */
    var timerExpired = false
    private val doneEvent = SingleLiveEvent<Boolean>()
    val done: LiveData<Boolean> = doneEvent
    /**
     * Example: with pendingFlags 2, a state where accessibility is granted but overlay is not sets
     * pendingFlags to 4 and fires notice. A later state with overlay granted then clears
     * pendingFlags, and because accessibility is granted it fires done. States that match neither
     * branch leave pendingFlags unchanged.
     */
    private val stateObserver = Observer<AppPermissions> { state ->
        if (state.isAccessibilityGranted && pendingFlags and 2 != 0) {
            pendingFlags = 0
            if (!state.isOverlayGranted) {
                pendingFlags = 4
                noticeEvent.value = true
            } else {
                doneEvent.value = true
            }
        } else if (state.isOverlayGranted && pendingFlags and 4 != 0) {
            pendingFlags = 0
            if (!state.isAccessibilityGranted) {
                pendingFlags = 2
                usageEvent.value = true
            } else {
                doneEvent.value = true
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // global holder keeps this view model alive.
        AppStateHolder.appPermissionLiveData.observeForever(stateObserver)
        // Both sources feed the same rebuild, which returns early until apps and whitelist both
        // have values.
        displayItems.addSource(apps) {
            refreshItems()
        }
        displayItems.addSource(whitelist) {
            refreshItems()
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.NONE)
        AppStateHolder.appPermissionLiveData.removeObserver(stateObserver)
    }

    fun checkUsageAccess() {
        if (AppStateHolder.isAccessGranted()) {
            doneEvent.value = true
        } else {
            finishEvent.value = true
        }
    }

    fun startCooling(activity: AppCompatActivity, initial: Boolean) {
        // coolingEnabled starts as false, so the !! cannot fail unless null is assigned. When
        // disabled, any running chain is cancelled instead of started.
        if (!coolingEnabled.value!!) {
            cancelCooling()
            return
        }
        // The base scope runs on IO; the LiveData writes below need the main thread.
        coolingJob = viewModelScope.launch(Dispatchers.Main) {
            // The check for a non-null appEntity skips the header row, which has no entity.
            val item = items.firstOrNull { it.selected && it.appEntity != null }
            if (initial) {
                selectedItem.value = item
            }
            // Removing before adding keeps repeated startCooling calls from registering the same
            // observer twice.
            activity.lifecycle.removeObserver(this@ParentBatterySaveViewModel)
            activity.lifecycle.addObserver(this@ParentBatterySaveViewModel)
            // All three branches call runCoolingIfEnabled. Only the middle one also starts a
            // ten-second scanJob, which onViewResumed cancels.
            if (ScanManagerHolder.scanListener.isLowStorageAlert) {
                runCoolingIfEnabled(activity, item?.appEntity)
            } else if (AppStateHolder.isAccessGranted() && AppStateHolder.appPermission.isOverlayGranted) {
                scanJob?.cancel()
                // Timeout that is cancelled when the screen is resumed
                scanJob = viewModelScope.launch {
                    delay(10000)
                }
                runCoolingIfEnabled(activity, item?.appEntity)
            } else {
                runCoolingIfEnabled(activity, item?.appEntity)
            }
            item?.let { items.remove(it) }
            cooledCount.value = cooledCount.value?.plus(1)
            // The next selected entry is found only after the current one was removed, so each
            // entry is handed on once.
            autoCoolingLoop(items.firstOrNull { it.selected && it.appEntity != null }, activity)
        }
    }

    // Waits until the current item is finished, then continues with the next one
    private suspend fun autoCoolingLoop(item: AppCheckItem?, activity: AppCompatActivity) {
        // Cancelling coolingJob ends this wait, because delay throws on cancellation. Otherwise
        // the next step starts up to a second after timerExpired is set.
        while (!timerExpired) {
            delay(1000)
        }
        timerExpired = false
        selectedItem.value = item
        // startCooling launches a fresh coroutine and replaces coolingJob, so the chain goes on in
        // a new job while this one returns. A null item ends the chain.
        if (item != null && coolingJob?.isActive == true) {
            if (coolingEnabled.value!!) {
                startCooling(activity, false)
            }
        }
    }

    /**
     * A null entity does nothing. A false or null coolingEnabled cancels the whole chain.
     */
    private suspend fun runCoolingIfEnabled(activity: Activity, item: AppEntity?) {
        if (item == null) return
        when (coolingEnabled.value) {
            true -> {
                cooler.openPermissionSettings(activity, item)
            }
            else -> {
                cancelCooling()
            }
        }
    }

    fun cancelCooling() {
        coolingJob?.cancel()
    }

    suspend fun scan() {
        cooler.requestStoragePermission()
        scanned = true
    }

    /**
     * Rows already displayed for an entity are reused as they are, so the user's ticks survive a
     * refresh. New rows are added only when the package is not in whitelist and processInfo is
     * present, and they are preselected unless they are suggestions. Sources with no processInfo
     * are dropped.
     */
    fun refreshItems() {
        val apps = apps.value ?: return
        val whitelist = whitelist.value ?: return
        val result = mutableListOf<AppCheckItem>()
        val before = displayItems.value ?: mutableListOf<AppCheckItem>()

        apps.forEach {
            val index = before.indexOfFirst { old -> old.appEntity == it.appEntity }
            if (index != -1) {
                val oldItem = before[index]
                result.add(oldItem)
            } else if (!whitelist.contains(it.appEntity?.pkgName)) {
                it.processInfo?.let { process ->
                    result.add(
                        AppCheckItem(
                            appEntity = it.appEntity,
                            progressInfo = process,
                            appName = process.appName,
                            selected = !it.isSuggestion,
                            size = it.size
                        )
                    )
                }
            }
        }
        // Example: rows selected, selected, unselected give SOME, and a header with that state is
        // inserted at index 0. An empty result gets no header.
        if (result.size > 0 && result[0].appEntity != null) {
            val checkState = when {
                result.all { it.selected } -> CheckState.ALL_CHECK
                result.any { it.selected } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
            result.add(
                0,
                AppCheckItem(
                    appEntity = null,
                    progressInfo = null,
                    appName = "",
                    selected = false,
                    size = -1L,
                    checkType = checkState
                )
            )
        }
        // The header row is created with selected false, so only real app rows decide this flag.
        anyChecked.value = result.any { it.selected }
        displayItems.value = result
    }

    /**
     * Rows with an empty appName, such as the header, take the given status, and every other row
     * is appended as selected. This fills target for a select-all.
     */
    fun copyWithCheck(
        target: ArrayList<AppCheckItem>,
        source: List<AppCheckItem>,
        status: CheckState
    ) {
        source.forEach {
            if (it.appName.isEmpty()) {
                target.add(it.copy(checkType = status))
            } else if (!it.selected) {
                target.add(it.copy(selected = true))
            } else {
                target.add(it)
            }
        }
    }

    fun setCoolingEnabled(enabled: Boolean) {
        this.coolingEnabled.value = enabled
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResumed() {
        // Resuming the screen ends the ten-second timeout started in startCooling.
        scanJob?.cancel()
    }
}
