/*
 * Holds the suggestion list and the one-shot prompt events for the suggestion screen, and walks a
 * user through the grants a feature needs before its prompt appears. A handler such as
 * showFirstPrompt checks AppStateHolder. When a grant is missing, it stores a single flag in
 * pendingFlags and emits the prompt that asks for that grant. permissionObserver is registered in
 * init, removed in onCleared, and runs on each AppPermissions change. It matches the stored flag
 * against the grants now present, then either emits the feature prompt or stores the flag again
 * and asks for the next missing grant.
 */
package suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.base.SingleLiveEvent
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.FunctionInfo
import app.model.SuggestionUiModel
import app.navigation.AppLockScreen
import app.permission.AppPermissions
import app.permission.AppStateHolder
import kotlinx.coroutines.launch

class SuggestionViewModel : BaseViewModel2() {



    /**
     * Holds at most one pending request. Every writer assigns a single flag or 0, so a new request
     * replaces an older one rather than adding to it.
     */
    var pendingFlags: Int = 0
    /**
     * Set by getListSuggestion on the main thread once the list has been rebuilt.
     */
    val suggestions = MutableLiveData<List<SuggestionUiModel>>()
    val bothGrantedPrompt = SingleLiveEvent<Boolean>()
    /**
     * Read-only LiveData view of bothGrantedPrompt. Every prompt below uses the same pairing of a
     * writable event with a LiveData getter.
     */
    val bothGrantedPromptLive: LiveData<Boolean> get() = bothGrantedPrompt
    val thirdPrompt = SingleLiveEvent<Boolean>()
    val thirdPromptLive: LiveData<Boolean> get() = thirdPrompt
    val allGrantedPrompt = SingleLiveEvent<Boolean>()
    val allGrantedPromptLive: LiveData<Boolean> get() = allGrantedPrompt
    val usagePrompt = SingleLiveEvent<Boolean>()
    val usagePromptLive: LiveData<Boolean> get() = usagePrompt
    val batteryPrompt = SingleLiveEvent<Boolean>()
    val batteryPromptLive: LiveData<Boolean> get() = batteryPrompt
    val overlayPrompt = SingleLiveEvent<Boolean>()
    val overlayPromptLive: LiveData<Boolean> get() = overlayPrompt
    val scanWifiPrompt = SingleLiveEvent<Boolean>()
    val scanWifiPromptLive: LiveData<Boolean> get() = scanWifiPrompt
    val accessibilityPrompt = SingleLiveEvent<Boolean>()
    val accessibilityPromptLive: LiveData<Boolean> get() = accessibilityPrompt
    val secondPrompt = SingleLiveEvent<Boolean>()
    val secondPromptLive: LiveData<Boolean> get() = secondPrompt
    val notificationPrompt = SingleLiveEvent<Boolean>()
    val notificationPromptLive: LiveData<Boolean> get() = notificationPrompt
    val autoScanPrompt = SingleLiveEvent<Boolean>()
    val autoScanPromptLive: LiveData<Boolean> get() = autoScanPrompt
    val autoCleanPrompt = SingleLiveEvent<Boolean>()
    val autoCleanPromptLive: LiveData<Boolean> get() = autoCleanPrompt
    val appLockPrompt = SingleLiveEvent<Boolean>()
    val appLockPromptLive: LiveData<Boolean> get() = appLockPrompt
    val privateBrowserPrompt = SingleLiveEvent<Boolean>()
    val privateBrowserPromptLive: LiveData<Boolean> get() = privateBrowserPrompt
    val fileScanPrompt = SingleLiveEvent<Boolean>()
    val fileScanPromptLive: LiveData<Boolean> get() = fileScanPrompt
    val clipboardPrompt = SingleLiveEvent<Boolean>()
    val clipboardPromptLive: LiveData<Boolean> get() = clipboardPrompt
    val firstPrompt = SingleLiveEvent<Boolean>()
    val firstPromptLive: LiveData<Boolean> get() = firstPrompt
    val stagePromptA = SingleLiveEvent<Boolean>()
    val stagePromptALive: LiveData<Boolean> get() = stagePromptA
    val stagePromptB = SingleLiveEvent<Boolean>()
    val stagePromptBLive: LiveData<Boolean> get() = stagePromptB
    /**
     * Typed as LiveData, so setting a value on it needs a cast back to the event type.
     */
    val accessOnlyPromptLive: LiveData<Boolean> = SingleLiveEvent()
    get() = field
    val usageOnlyPromptLive: LiveData<Boolean> = SingleLiveEvent()
    get() = field
    val stagePromptC = SingleLiveEvent<Boolean>()
    val stagePromptCLive: LiveData<Boolean> get() = stagePromptC
    val stagePromptD = SingleLiveEvent<Boolean>()
    val stagePromptDLive: LiveData<Boolean> get() = stagePromptD
    val stagePromptE = SingleLiveEvent<Boolean>()
    val stagePromptELive: LiveData<Boolean> get() = stagePromptE
    val stagePromptF = SingleLiveEvent<Boolean>()
    val stagePromptFLive: LiveData<Boolean> get() = stagePromptF
    val stagePromptG = SingleLiveEvent<Boolean>()
    val stagePromptGLive: LiveData<Boolean> get() = stagePromptG
    val stagePromptH = SingleLiveEvent<Boolean>()
    val stagePromptHLive: LiveData<Boolean> get() = stagePromptH
    val stagePromptI = SingleLiveEvent<Boolean>()
    val stagePromptILive: LiveData<Boolean> get() = stagePromptI




    // Bit flags stored in pendingFlags while waiting for a permission to be granted
    companion object {
        /**
         * Each flag is a distinct power of two, so the and-test in the observer picks out exactly
         * the flag stored.
         */
        private const val FLAG_SECOND_PROMPT = 2
        private const val FLAG_APP_LOCK_PROMPT = 8
        private const val FLAG_ALL_GRANTED_PROMPT = 16
        private const val FLAG_FILE_SCAN_PROMPT = 64
        private const val FLAG_NOTIFICATION_PROMPT = 32
        private const val FLAG_SCAN_WIFI_PROMPT = 128
        private const val FLAG_BOTH_GRANTED_PROMPT = 256
        private const val FLAG_USAGE_PROMPT = 512
        private const val FLAG_BATTERY_PROMPT = 1024
        private const val FLAG_OVERLAY_PROMPT = 2048
        private const val FLAG_THIRD_PROMPT = 4096
        private const val FLAG_ACCESSIBILITY_PROMPT = 8192
    }




    /**
     * Blocks run in a fixed order. Each one that acts clears pendingFlags, so after a flag is
     * handled or stored again, the blocks for other flags find their own bit unset and do nothing.
     */
    private val permissionObserver = object : Observer<AppPermissions> {
        override fun onChanged(value: AppPermissions) {

            // App lock asks usage access first, then the overlay: the re-call asks for the next
            // grant or opens the lock.
            if (AppStateHolder.appPermission.isUsageStatsGranted) {
                if (pendingFlags and FLAG_APP_LOCK_PROMPT != 0) {
                    // Cleared before the call because onAppLockClicked stores FLAG_APP_LOCK_PROMPT
                    // again if the lock is still not ready.
                    pendingFlags = 0
                    onAppLockClicked()

                }
            }
            if (AppStateHolder.isAccessGranted()) {
                // Emits accessibilityPrompt directly, with no stage check, as soon as the
                // accessibility grant is seen.
                if (pendingFlags and FLAG_ACCESSIBILITY_PROMPT != 0) {
                    if(AppStateHolder.isAccessGranted()) {
                        accessibilityPrompt.value = true
                        pendingFlags = 0
                    }
                }
            }
            // Each pair of blocks handles a two-stage request, whichever stage arrives first. The
            // block for the ready stage clears the flag, then either shows the feature prompt or
            // stores the flag again and asks for the other stage. Example: with pendingFlags = 16
            // and only stage B ready, the flag clears to 0, A is found missing, 16 is stored again
            // and stagePromptA is emitted. The next block needs A, so it is skipped.
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_ALL_GRANTED_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {
                        // showAllPermissionsPrompt checks both stages again, so a change between
                        // the two checks ends in stagePromptC rather than allGrantedPrompt.
                        showAllPermissionsPrompt()
                    } else {
                        pendingFlags = FLAG_ALL_GRANTED_PROMPT
                        stagePromptA.value = true
                    }
                }
            }

            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_ALL_GRANTED_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showAllPermissionsPrompt()
                    } else {
                        pendingFlags = FLAG_ALL_GRANTED_PROMPT
                        stagePromptB.value = true
                    }

                }
            }


            // Overlay follows the same pattern. showOverlayPrompt emits without any stage check of
            // its own, so on this path these blocks are what guard it.
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_OVERLAY_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {
                        showOverlayPrompt()
                    } else {
                        pendingFlags = FLAG_OVERLAY_PROMPT
                        stagePromptA.value = true
                    }
                }
            }
            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_OVERLAY_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showOverlayPrompt()
                    } else {
                        pendingFlags = FLAG_OVERLAY_PROMPT
                        stagePromptB.value = true
                    }
                }
            }


            // Usage follows the same pattern. With both stages ready, the first block clears 512
            // to 0 and emits usagePrompt, so the second block sees no bit and does nothing.
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_USAGE_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {
                        showUsagePrompt()
                    } else {
                        pendingFlags = FLAG_USAGE_PROMPT
                        stagePromptA.value = true
                    }
                }
            }
            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_USAGE_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showUsagePrompt()
                    } else {
                        pendingFlags = FLAG_USAGE_PROMPT
                        stagePromptB.value = true
                    }
                }
            }


            // This pair checks stage A first, the reverse of the other pairs. showFirstPrompt
            // repeats both checks and may store FLAG_BOTH_GRANTED_PROMPT again itself.
            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_BOTH_GRANTED_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showFirstPrompt()
                    } else {
                        pendingFlags = FLAG_BOTH_GRANTED_PROMPT
                        stagePromptB.value = true
                    }
                }
            }


            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_BOTH_GRANTED_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {

                        showFirstPrompt()
                    } else {
                        pendingFlags = FLAG_BOTH_GRANTED_PROMPT
                        stagePromptA.value = true
                    }
                }
            }

            // showThirdPromptWithFourth checks both stages again and, on a missing stage, stores
            // FLAG_THIRD_PROMPT just as these else branches do.
            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_THIRD_PROMPT != 0 ) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showThirdPromptWithFourth()
                    } else {
                        pendingFlags = FLAG_THIRD_PROMPT

                        stagePromptB.value = true

                    }
                }
            }
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_THIRD_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {
                        showThirdPromptWithFourth()
                    } else {
                        pendingFlags = FLAG_THIRD_PROMPT

                        stagePromptA.value = true

                    }
                }
            }


            // Battery follows the same two-stage pattern. showBatteryPrompt emits without checking
            // either stage.
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_BATTERY_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageAReady()) {
                        showBatteryPrompt()
                    } else {
                        pendingFlags = FLAG_BATTERY_PROMPT
                        stagePromptA.value = true
                    }
                }
            }
            if (AppStateHolder.isStageAReady()) {
                if (pendingFlags and FLAG_BATTERY_PROMPT != 0) {
                    pendingFlags = 0
                    if (AppStateHolder.isStageBReady()) {
                        showBatteryPrompt()
                    } else {
                        pendingFlags = FLAG_BATTERY_PROMPT
                        stagePromptB.value = true
                    }
                }
            }

            // The Wi-Fi scan request depends only on its own grant, not on either stage.
            if (AppStateHolder.appPermission.isScanWifiGranted) {
                if (pendingFlags and FLAG_SCAN_WIFI_PROMPT != 0) {
                    pendingFlags = 0
                    scanWifiPrompt.value = true
                }
            }

            // Set by the storage dialog of the file-scan card (SuggestionScreenLambdaG).
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_FILE_SCAN_PROMPT != 0) {
                    pendingFlags = 0
                    fileScanPrompt.value = true
                }
            }

            // Calls showAccessibilityPrompt, which checks stage B again and, with B ready, emits
            // secondPrompt.
            if (AppStateHolder.isStageBReady()) {
                if (pendingFlags and FLAG_SECOND_PROMPT != 0) {
                    pendingFlags = 0
                    showAccessibilityPrompt()
                }
            }
            if (AppStateHolder.isStageBReady()) {
                // Completes the request stored by showSecondPrompt. showNotificationPrompt checks
                // stage B again and emits notificationPrompt.
                if (pendingFlags and FLAG_NOTIFICATION_PROMPT != 0) {
                    pendingFlags = 0
                    showNotificationPrompt()
                }
            }


        }
    }


    init {
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it. If appPermissionLiveData already holds a value, the observer may
        // run right away.
        AppStateHolder.appPermissionLiveData.observeForever(permissionObserver)
    }

    /**
     * When the lock is not ready, the request is recorded and the first prompt asks for the next
     * missing grant. The observer calls back here once usage access is given. appLockPrompt is set
     * only inside the callback given to useFunction.
     */
    fun onAppLockClicked() {
        if (AppStateHolder.isAppLockReady()) {
            // The coroutine belongs to viewModelScope and is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                val functionInfo = FunctionInfo(AppLockScreen.APP_LOCK_MANAGER_SCREEN.name)
                CoreFunctionLocker.useFunction(functionInfo) {
                    appLockPrompt.value = true
                }
            }
        } else {
            // Assigned rather than or-ed, so any other pending request is dropped.
            pendingFlags = FLAG_APP_LOCK_PROMPT
            firstPrompt.value = true
        }
    }

    /**
     * The fallback stagePromptC stores no flag, so no later permission change reopens this request
     * through the observer.
     */
    fun showAllPermissionsPrompt() {
        if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            allGrantedPrompt.value =
                true          // Đã đủ STAGE A & B, hiển thị prompt
        } else {

            stagePromptC.value = true
        }
    }

    /**
     * Emits without a stage check. The observer blocks that call it have already confirmed both
     * stages.
     */
    fun showUsagePrompt() {
            usagePrompt.value = true
        }


    fun showOverlayPrompt() {

            overlayPrompt.value = true

    }


    /**
     * When stage B is missing, it emits stagePromptE without assigning pendingFlags, so the
     * observer does not call back for this request.
     */
    fun showAccessibilityPrompt() {
        if (AppStateHolder.isStageBReady()) {
            secondPrompt.value =
                true      // Đã đủ STAGE B, hiển thị prompt
        } else {

            stagePromptE.value = true
        }
    }

    /**
     * Emits notificationPrompt once stage B is ready. Otherwise it emits stagePromptG, again
     * without storing a flag.
     */
    fun showNotificationPrompt() {
        if (AppStateHolder.isStageBReady()) {
            notificationPrompt.value =
                true            // Đã đủ STAGE B, hiển thị prompt
        } else {

            stagePromptG.value = true
        }
    }

    /**
     * Emits batteryPrompt with no stage check of its own.
     */
    fun showBatteryPrompt() {
        batteryPrompt.value =
            true
    }

    /**
     * With stage B missing, it stores FLAG_NOTIFICATION_PROMPT and asks for B. The observer then
     * calls showNotificationPrompt, which emits notificationPrompt.
     */
    fun showSecondPrompt() {
        if (!AppStateHolder.isStageBReady()) {
            pendingFlags = FLAG_NOTIFICATION_PROMPT
            stagePromptB.value = true
        } else {
            notificationPrompt.value = true  // Đã đủ STAGE B, hiển thị prompt
        }
    }

    /**
     * Asks for stage A before stage B and stores FLAG_BOTH_GRANTED_PROMPT each time, so the
     * observer re-enters through its pair once the requested stage is granted. Example: with
     * neither stage ready it emits stagePromptA. After A is granted, the observer stores 256 again
     * and emits stagePromptB. After B is granted, the observer calls back here and
     * bothGrantedPrompt is emitted.
     */
    fun showFirstPrompt() {
        if (!AppStateHolder.isStageAReady()) {
            pendingFlags = FLAG_BOTH_GRANTED_PROMPT
            stagePromptA.value = true  // STAGE A cần thiết
        } else {
            if (AppStateHolder.isStageBReady()) {
                bothGrantedPrompt.value = true  // Đã đủ STAGE A & B, hiển thị prompt
            } else {
                pendingFlags = FLAG_BOTH_GRANTED_PROMPT
                stagePromptB.value = true
            }
        }
    }

    /**
     * Same order and flag handling as showFirstPrompt, using FLAG_THIRD_PROMPT and ending in
     * thirdPrompt.
     */
    fun showThirdPromptWithFourth() {
        if (!AppStateHolder.isStageAReady()) {
            pendingFlags = FLAG_THIRD_PROMPT
            stagePromptA.value = true  // STAGE A cần thiết
        } else {
            if (AppStateHolder.isStageBReady()) {
                thirdPrompt.value = true  // Đã đủ STAGE A & B, hiển thị prompt
            } else {
                pendingFlags = FLAG_THIRD_PROMPT
                stagePromptB.value = true
            }
        }
    }

    /**
     * The observer must be removed here, because appPermissionLiveData holds it through
     * observeForever, and through it this ViewModel, for as long as that LiveData is referenced.
     */
    override fun onCleared() {
        super.onCleared()
        AppStateHolder.appPermissionLiveData.removeObserver(permissionObserver)
    }



}
