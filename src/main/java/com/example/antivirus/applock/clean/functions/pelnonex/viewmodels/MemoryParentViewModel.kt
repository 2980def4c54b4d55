/*
 * Builds the row list for a memory-boost screen, gates the boost on the overlay and accessibility
 * permissions, and stops the selected apps one at a time. Two LiveData sources, the process list
 * and the whitelisted package names, feed mergedItems; every emission from either rebuilds the
 * rows in refreshItems. checkPermission fires one-shot events for a missing permission and records
 * in pendingAction what is awaited, and the permission observer resolves it. startCooling runs a
 * main-thread chain over items: clean the first selected app, remove it, wait for actionThroughAd,
 * then call itself again. stopCooling and onCleared end the chain and unregister the permission
 * observer.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.viewmodels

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
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import app.permission.AppPermissions
import app.applock.model.AppCheckItem
import app.permission.AppStateHolder
import app.process2.AppProcessInfo
import app.util.CoroutineDelay
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pelnonex.MemoryManagerImpl

/**
 * Registered as a lifecycle observer on the activity passed to startCooling, so that activity's
 * ON_RESUME reaches onViewResumed.
 */
class MemoryParentViewModel(application: Application) : BaseViewModel(application),
    LifecycleObserver {

    // The rows and the stop chain write LiveData, so the view model's jobs run on the main thread.
    override val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // bit 2: waiting for the accessibility permission, bit 4: waiting for the overlay permission
    var pendingAction: Int = 0

    /**
     * The app being stopped; set after each wait to the next selected app, or null once none is
     * left.
     */
    val selectedItem: MutableLiveData<AppCheckItem?> = MutableLiveData<AppCheckItem?>()

    /**
     * waitAndSelect polls this once a second and resets it to false, so it must be set to true
     * from outside for the chain to move on.
     */
    var actionThroughAd: Boolean = false

    /**
     * startCooling and waitAndSelect read this with !!, so it must never hold null; false ends the
     * chain.
     */
    val isEnabled = MutableLiveData<Boolean>(false)

    var repository: MemoryManagerImpl = MemoryManagerImpl(application)

    /**
     * refreshItems returns early until both sources have emitted a value.
     */
    private val whitelistPackages = repository.getPackageNameList()
    private val processList = repository.getLargeFilesLive()

    val mergedItems = MediatorLiveData<List<AppCheckItem>>()

    /**
     * refreshItems sets this to true when at least one row is selected, not when the list is
     * empty.
     */
    val isListEmpty = MutableLiveData<Boolean>(false)
    val checkedItems = MutableLiveData<Int>(0)

    // Stopped apps and apps to stop, shown on the resolving overlay.
    val progressStep = MutableLiveData<Int>(0)
    val checkedCount = MutableLiveData<Int>(0)
    val isResolving = MutableLiveData<Boolean>(false)

    /**
     * Holds the most recently launched round; waitAndSelect continues only while it is active, and
     * stopCooling cancels it.
     */
    var coolingJob: Job? = null
    /**
     * A 10-second delay restarted by startCooling and cancelled when the activity resumes.
     */
    private var delayJob: Job? = null

    /**
     * After a refresh this equals the number of app rows: with 3 apps the header makes the size 4,
     * so it becomes 3.
     */
    val selectedIndex = MutableLiveData<Int>(0)

    var isBoosting: Boolean = false

    private val _navToClean = SingleLiveEvent<Boolean>()
    val navToClean: LiveData<Boolean> get() = _navToClean

    /**
     * Fired when accessibility is the permission now awaited.
     */
    private val _showLowMemory = SingleLiveEvent<Boolean>()
    val lowMemory: LiveData<Boolean> get() = _showLowMemory

    private val _boostAndNav = SingleLiveEvent<Boolean>()
    val boostAndNav: LiveData<Boolean> get() = _boostAndNav

    /**
     * Fired when overlay is the permission now awaited.
     */
    private val _boostCompleted = SingleLiveEvent<Boolean>()
    val boostCompleted: LiveData<Boolean> get() = _boostCompleted

    // Both permissions are granted: the resolving overlay starts.
    val countAppText = SingleLiveEvent<Boolean>()

    /**
     * Fired once both permissions are granted while one was awaited, or from showResultState.
     */
    private val _deviceHasBoosted = SingleLiveEvent<Boolean>()
    val deviceHasBoosted: LiveData<Boolean> get() = _deviceHasBoosted

    /**
     * Resolves only the bit set in pendingAction. With 2 pending and accessibility granted it
     * clears the bit, then either fires the both-granted event or switches to waiting for overlay;
     * with 4 pending the same holds the other way round. Because pendingAction is set to 2 or 4,
     * or cleared to 0, at most one block acts per change.
     */
    private val accessibilityObserver = Observer<AppPermissions> { result ->

        if (result.isAccessibilityGranted) {
            // The infix and binds tighter than !=, so this tests the bit.
            if (pendingAction and 2 != 0) {
                pendingAction = 0
                if (!result.isOverlayGranted) {
                    pendingAction = 4
                    _boostCompleted.value = true
                } else {
                    _deviceHasBoosted.value = true
                }
            }
        }

        if (result.isOverlayGranted) {
            if (pendingAction and 4 != 0) {
                pendingAction = 0
                if (!result.isAccessibilityGranted) {
                    pendingAction = 2
                    _showLowMemory.value = true
                } else {
                    _deviceHasBoosted.value = true
                }
            }
        }
    }

    init {
        // Either source changing triggers a full rebuild; the flag passed here is not read by the
        // adapter.
        mergedItems.addSource(processList, ListSourceAdapter(this, true))
        mergedItems.addSource(whitelistPackages, ListSourceAdapter(this, false))

        // LiveData ignores a second observeForever with the same observer, so the re-registration
        // in checkPermission never doubles the calls.
        AppStateHolder.appPermissionLiveData.observeForever(accessibilityObserver)
    }


    /**
     * Rows already shown are matched by appEntity and reused as they are, so a user's selection
     * survives a refresh. New rows need a non-null appEntity and processInfo, and start selected
     * unless the process is a suggestion.
     */
    fun refreshItems() {
        val newProcessList = processList.value ?: return
        val currentWhitelist = whitelistPackages.value ?: return

        val currentUiList = this.mergedItems.value ?: arrayListOf()

        val validProcesses = ArrayList<AppCheckItem>()

        for (process in newProcessList) {

            val existingIndex = currentUiList.indexOfFirst { it.appEntity == process.appEntity }

            if (existingIndex != -1) {
                // The whitelist is applied to reused rows too, so whitelisting a package removes a
                // row that is already shown.
                if (process.appEntity?.pkgName?.let { currentWhitelist.contains(it) } == true) continue
                validProcesses.add(currentUiList[existingIndex])
            }

            else {

                val app = process.appEntity ?: continue

                if (currentWhitelist.contains(app.pkgName)) continue

                val info = process.processInfo ?: continue

                val item = AppCheckItem(
                    appEntity = process.appEntity,
                    progressInfo = info,
                    appName = info.appName,
                    selected = !process.isSuggestion,
                    size = process.size
                )

                validProcesses.add(item)
            }
        }

        // The header's state is computed over the app rows before it is inserted: 2 of 3 selected
        // gives SOME, 3 of 3 gives ALL_CHECK.
        if (validProcesses.size > 0 && validProcesses[0].appEntity != null) {
            // Header row at the top carrying the select-all state
            validProcesses.add(
                0,
                AppCheckItem(
                    appEntity = null,
                    progressInfo = null,
                    selected = false,
                    checkType = when {
                        validProcesses.all { it.selected } -> CheckState.ALL_CHECK
                        validProcesses.any { it.selected } -> CheckState.SOME
                        else -> CheckState.NO_CHECK
                    },
                    appName = "",
                    size = -1
                )
            )

            selectedIndex.value = validProcesses.size - 1
        } else {
            selectedIndex.value = 0
        }
        // Computed after the header is inserted; the header is never selected, so only app rows
        // count.
        isListEmpty.value = validProcesses.any { it.selected }


        mergedItems.value = validProcesses
    }

    /**
     * The queue startCooling consumes; it is separate from mergedItems, and each handled app is
     * removed from it.
     */
    val items = ArrayList<AppCheckItem>()


    /**
     * Appends to dest without clearing it. A row with an empty appName is treated as the header
     * and receives checkState, matching the header refreshItems builds; every app row is copied
     * with selected set to true.
     */
    fun applyCheckState(
        dest: ArrayList<AppCheckItem>,
        source: List<AppCheckItem>,
        checkState: CheckState
    ) {
        for (item in source) {
            if (item.appName.isEmpty()) {
                val headerItem = item.copy(checkType = checkState)
                dest.add(headerItem)
            } else {
                if (!item.selected) {
                    val updated = item.copy(selected = true)
                    dest.add(updated)
                } else {
                    dest.add(item)
                }
            }
        }
    }

    /**
     * With isEnabled false this stops the chain instead. Each round handles one app and then waits
     * inside the same coroutine.
     */
    fun startCooling(activity: AppCompatActivity, openSelected: Boolean = false) {
        if (isEnabled.value!!) {
            coolingJob = viewModelScope.launch {


                // The appEntity check skips the header row.
                val selectedItem = items.firstOrNull { it.selected && it.appEntity != null }

                if (openSelected) {
                    this@MemoryParentViewModel.selectedItem.value = selectedItem
                }

                // Removing first keeps the view model registered only once on this activity.
                activity.lifecycle.removeObserver(this@MemoryParentViewModel)
                activity.lifecycle.addObserver(this@MemoryParentViewModel)

                // Every branch cleans the same item; only with the setting off and both
                // permissions granted is a fresh delayJob started first.
                if (!(ScanManagerHolder.scanListener as AppSettingsRepository).isDarkModeEnabled) {
                    if (AppStateHolder.isAccessGranted() && AppStateHolder.appPermission.isOverlayGranted) {
                        delayJob?.cancel(null)
                        delayJob = viewModelScope.launch {
                            CoroutineDelay.delay(10000L)
                        }
                        showAdBeforeAction(activity, selectedItem?.progressInfo)
                    } else {
                        showAdBeforeAction(activity, selectedItem?.progressInfo)
                    }
                } else {
                    showAdBeforeAction(activity, selectedItem?.progressInfo)
                }

                selectedItem?.let { items.remove(it) }
                // Counts up by one per handled app from its current value; a null value stays
                // null.
                progressStep.value = progressStep.value?.plus(1)

                var nextSelected = items.firstOrNull { it.selected && it.appEntity != null }

                waitAndSelect(nextSelected, activity)
            }

        } else {
            stopCooling()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResumed() {
        delayJob?.cancel(null)
    }

    /**
     * The boost button: overlay is asked for before accessibility (the pending bit tells the
     * permission observer what is awaited); with both granted, or with the setting that skips
     * them, the resolving starts.
     */
    fun checkPermission() {
        if ((ScanManagerHolder.scanListener as AppSettingsRepository).isDarkModeEnabled) {
            countAppText.value = true
        } else if (!AppStateHolder.appPermission.isOverlayGranted) {
            pendingAction = 4
            AppStateHolder.appPermissionLiveData.observeForever(accessibilityObserver)
            _boostCompleted.value = true
        } else if (!AppStateHolder.isAccessGranted()) {
            pendingAction = 2
            AppStateHolder.appPermissionLiveData.observeForever(accessibilityObserver)
            _showLowMemory.value = true
        } else {
            countAppText.value = true
        }
    }

    fun showResultState() {
        if (AppStateHolder.isAccessGranted()) {
            _deviceHasBoosted.value = true
        } else {
            _boostAndNav.value = true
        }
    }

    /**
     * The recursive startCooling launches a new coroutine and replaces coolingJob, and this one
     * then ends. The chain stops when no selected app is left, when the round was cancelled, or
     * when isEnabled is false.
     */
    private suspend fun waitAndSelect(nextSelected: AppCheckItem?, activity: AppCompatActivity) {

        // Polls until the flag is set from outside the view model
        while (!actionThroughAd) {
            CoroutineDelay.delay(1000L)
        }

        actionThroughAd = false
        selectedItem.value = nextSelected
        if (nextSelected != null && coolingJob?.isActive == true && isEnabled.value!!) {
            startCooling(activity, false)
        }
    }

    /**
     * Only calls cleanFiles with the process info; a null item does nothing.
     */
    private suspend fun showAdBeforeAction(activity: Activity, selectedItem: AppProcessInfo?) {
        selectedItem?.let {
            repository.cleanFiles(activity, it)
        }
    }

    fun stopCooling() {
        coolingJob?.cancel()
        // The service mode is reset even if no round was running.
        AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.NONE)
        // After this, permission changes no longer drive the pending flow until checkPermission
        // registers the observer again.
        AppStateHolder.appPermissionLiveData.removeObserver(accessibilityObserver)
    }

    private class ListSourceAdapter(
        val viewModel: MemoryParentViewModel,
        val isProcessList: Boolean
    ) : Observer<List<Any?>?> {
        /**
         * The emitted value is ignored; refreshItems reads both sources itself.
         */
        override fun onChanged(value: List<Any?>?) {
            viewModel.refreshItems()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike stopCooling, coolingJob is not cancelled here.
        AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.NONE)
        AppStateHolder.appPermissionLiveData.removeObserver(accessibilityObserver)
    }

}
