/*
 * Builds the main screen's feature list once and routes each feature click through permission
 * checks before it raises a prompt event for the screen. The list of ActionButtonMainModel goes
 * out through features, and each prompt is a SingleLiveEvent that a method sets to true. When a
 * grant is missing, a method writes the action's bit into pendingAction and raises a grant prompt.
 * permissionObserver is registered forever on AppStateHolder's permission LiveData in init and
 * removed in onCleared; it watches for grants and resumes the recorded action through the same
 * methods. Every readiness check reads AppStateHolder at the moment of the call, so results follow
 * the latest grants.
 */
package app.features

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.main.adapter.AdapterItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.FunctionInfo
import app.navigation.AppLockScreen
import app.permission.AppPermissions
import app.permission.AppStateHolder

/**
 * Takes the Application so that strings and icons for the list are resolved through
 * getApplication.
 */
class FeaturesViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only this class writes the list; observers get the read-only features view of the same
     * object.
     */
    private val mutableFeatures = MutableLiveData<List<ActionButtonMainModel>>()
    val features: LiveData<List<ActionButtonMainModel>> = mutableFeatures

    /**
     * Each prompt below is one SingleLiveEvent with a LiveData-typed view that refers to the same
     * object. Methods set the event to true, and observers of the view receive that value.
     */
    val showVirusPermissionPrompt = SingleLiveEvent<Boolean>()
    val showVirusPermissionPromptLive: LiveData<Boolean> = showVirusPermissionPrompt

    val cleanPermissionPrompt = SingleLiveEvent<Boolean>()
    val cleanPermissionPromptLive: LiveData<Boolean> = cleanPermissionPrompt

    val appLockRequestPrompt = SingleLiveEvent<Boolean>()
    val appLockRequestPromptLive: LiveData<Boolean> = appLockRequestPrompt

    val wifiPermissionPrompt = SingleLiveEvent<Boolean>()
    val wifiPermissionPromptLive: LiveData<Boolean> = wifiPermissionPrompt

    val usagePermissionPrompt = SingleLiveEvent<Boolean>()
    val usagePermissionPromptLive: LiveData<Boolean> = usagePermissionPrompt

    val appPermissionPrompt = SingleLiveEvent<Boolean>()
    val appPermissionPromptLive: LiveData<Boolean> = appPermissionPrompt

    val vpnPrompt = SingleLiveEvent<Boolean>()
    val vpnPromptLive: LiveData<Boolean> = vpnPrompt

    val wifiSecurityPrompt = SingleLiveEvent<Boolean>()
    val wifiSecurityPromptLive: LiveData<Boolean> = wifiSecurityPrompt

    val fileScanPrompt = SingleLiveEvent<Boolean>()
    val fileScanPromptLive: LiveData<Boolean> = fileScanPrompt

    val memoryBoostPrompt = SingleLiveEvent<Boolean>()
    val memoryBoostPromptLive: LiveData<Boolean> = memoryBoostPrompt

    val batteryPrompt = SingleLiveEvent<Boolean>()
    val batteryPromptLive: LiveData<Boolean> = batteryPrompt

    val appLockFlow = SingleLiveEvent<Boolean>()
    val appLockFlowLive: LiveData<Boolean> = appLockFlow

    val cpuPrompt = SingleLiveEvent<Boolean>()
    val cpuPromptLive: LiveData<Boolean> = cpuPrompt

    val autoScanPrompt = SingleLiveEvent<Boolean>()
    val autoScanPromptLive: LiveData<Boolean> = autoScanPrompt

    val notificationScanPrompt = SingleLiveEvent<Boolean>()
    val notificationScanPromptLive: LiveData<Boolean> = notificationScanPrompt

    val appLockPermissionPrompt = SingleLiveEvent<Boolean>()
    val appLockPermissionPromptLive: LiveData<Boolean> = appLockPermissionPrompt

    val bigFilePrompt = SingleLiveEvent<Boolean>()
    val bigFilePromptLive: LiveData<Boolean> = bigFilePrompt

    val priveLioPrompt = SingleLiveEvent<Boolean>()
    val priveLioPromptLive: LiveData<Boolean> = priveLioPrompt

    val autoCleanPrompt = SingleLiveEvent<Boolean>()
    val autoCleanPromptLive: LiveData<Boolean> = autoCleanPrompt

    val extraPromptLive: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    val midaFenPrompt = SingleLiveEvent<Boolean>()
    val midaFenPromptLive: LiveData<Boolean> = midaFenPrompt

    val appManagerPrompt = SingleLiveEvent<Boolean>()
    val appManagerPromptLive: LiveData<Boolean> = appManagerPrompt

    val clipboardPrompt = SingleLiveEvent<Boolean>()
    val clipboardPromptLive: LiveData<Boolean> = clipboardPrompt

    val mireRiaPrompt = SingleLiveEvent<Boolean>()
    val mireRiaPromptLive: LiveData<Boolean> = mireRiaPrompt

    val deepCleanPrompt = SingleLiveEvent<Boolean>()
    val deepCleanPromptLive: LiveData<Boolean> = deepCleanPrompt

    val vipPrompt = SingleLiveEvent<Boolean>()
    val vipPromptLive: LiveData<Boolean> = vipPrompt

    val extraEventLive: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Bit flag for the action waiting on a permission: 2 wifi, 8 app lock, 16 clean, 32 file scan,
     * 64 auto scan, 128 wifi scan, 256 notification. Each write replaces the whole
     * value, so only one action is pending at a time.
     */
    var pendingAction: Int = 0

    // Resumes the action that was waiting for a permission once it is granted
    private val permissionObserver = Observer<AppPermissions> {
        // Each block clears the flag before acting, so one grant resumes the action at most once.
        // App lock asks usage access first, then the overlay: the re-call asks for the next grant
        // or runs the locker.
        if (AppStateHolder.appPermission.isUsageStatsGranted && pendingAction and 8 != 0) {
            pendingAction = 0
            clickedOnAppLockButton()
        }


        // Auto scan resumes as soon as isStageBReady holds, and nothing more is checked.
        if (AppStateHolder.isStageBReady() && pendingAction and 64 != 0) {
            pendingAction = 0
            autoScanPrompt.value = true
        }

        // For bit 16, isStageBReady and isStageAReady must both hold. With only stage B ready,
        // this block clears the bit, sets it back to 16 and shows bigFilePrompt; the next block
        // then skips because stage A is false. When stage A is granted later, this block reaches
        // showCleanPermissionPrompt and the next block sees 0.
        if (AppStateHolder.isStageBReady() && pendingAction and 16 != 0) {
            pendingAction = 0
            if (AppStateHolder.isStageAReady()) {
                showCleanPermissionPrompt()
            } else {
                pendingAction = 16
                bigFilePrompt.value = true
            }
        }
        // Mirrors the block above for the case where stage A is ready first. If both are ready,
        // only one of the two blocks runs, because the first one leaves the flag at 0.
        if (AppStateHolder.isStageAReady() && pendingAction and 16 != 0) {
            pendingAction = 0
            if (AppStateHolder.isStageBReady()) {
                showCleanPermissionPrompt()
            } else {
                pendingAction = 16
                priveLioPrompt.value = true
            }
        }

        // Bit 256 follows the same two-block pattern as bit 16. showNotificationPrompt is only
        // reached from here with both stages ready, so it always ends in
        // showVirusPermissionPrompt.
        if (AppStateHolder.isStageAReady() && pendingAction and 256 != 0) {
            pendingAction = 0
            if (AppStateHolder.isStageBReady()) {
                showNotificationPrompt()
            } else {
                pendingAction = 256
                priveLioPrompt.value = true
            }
        }

        if (AppStateHolder.isStageBReady() && pendingAction and 256 != 0) {
            pendingAction = 0
            if (AppStateHolder.isStageAReady()) {
                showNotificationPrompt()
            } else {
                pendingAction = 256
                bigFilePrompt.value = true
            }
        }





        // Bit 128 depends on isScanWifiGranted, not on either stage check.
        if (AppStateHolder.appPermission.isScanWifiGranted && pendingAction and 128 != 0) {
            pendingAction = 0
            appPermissionPrompt.value = true
        }

        // Bits 2 and 32 wait for isStageBReady, so the methods they call take their ready branch.
        if (AppStateHolder.isStageBReady() && pendingAction and 2 != 0) {
            pendingAction = 0
            showWifiPrompt()
        }

        if (AppStateHolder.isStageBReady() && pendingAction and 32 != 0) {
            pendingAction = 0
            showFileScanPrompt()
        }
    }

    init {
        // If appPermissionLiveData already holds a value, observeForever delivers it at once.
        // pendingAction is still 0 at that point, so no block fires.
        AppStateHolder.appPermissionLiveData.observeForever(permissionObserver)

        // The list is built only when features holds no value or an empty list.
        if (features.value == null || (features.value)!!.size <= 0) {

            val list = ArrayList<ActionButtonMainModel>()

            // A header entry carries the section title in headerName, an empty nameAction, icon -1
            // and FeatureType.NONE.
            list.add(
                ActionButtonMainModel(
                    getApplication<Application>().resources.getString(
                        R.string.main_antivirus_and_protect
                    ), "", -1, AdapterItemType.HEADER, FeatureType.NONE
                )
            )
            // A card entry has a null headerName, a title from resources, an icon and the
            // FeatureType that a click maps to. Its item type gives its place in the group.
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_virus_cleaner),
                    R.drawable.main_shield_icon,
                    AdapterItemType.NORMAL_TOP_LEFT,
                    FeatureType.VIRUS
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_wifi_security),
                    R.drawable.main_wifi_security_icon,
                    AdapterItemType.NORMAL,
                    FeatureType.WIFI_SECURITY
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_app_lock),
                    R.drawable.main_app_lock_icon,
                    AdapterItemType.NORMAL_TOP_RIGHT,
                    FeatureType.APP_LOCK
                )
            )

            // This card's title is a literal string, not a resource, so it is not localized.
            list.add(
                ActionButtonMainModel(
                    null,
                    "VPN Free (AD)",
                    R.drawable.vpn_free_ad_icon,
                    AdapterItemType.NORMAL_BOTTOM_LEFT,
                    FeatureType.VPN_FREE
                )
            )
            // Entries with an empty name, icon -1 and FeatureType.NONE carry no action and fill
            // the remaining places of a group.
            list.add(ActionButtonMainModel(null, "", -1, AdapterItemType.NORMAL, FeatureType.NONE))


            list.add(
                ActionButtonMainModel(
                    null,
                    "",
                    -1,
                    AdapterItemType.NORMAL_BOTTOM_RIGHT,
                    FeatureType.NONE
                )
            )
            // The FANPAGE entry closes the first section, after its six cards.
            list.add(ActionButtonMainModel(null, "", -1, AdapterItemType.FANPAGE, FeatureType.NONE))


            list.add(
                ActionButtonMainModel(
                    getApplication<Application>().resources.getString(
                        R.string.main_performance_enhancement
                    ), "", -1, AdapterItemType.HEADER, FeatureType.NONE
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_junk_cleaner),
                    R.drawable.main_just_clearner_icon,
                    AdapterItemType.NORMAL_LEFT,
                    FeatureType.JUNK_CLEAN
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_notification),
                    R.drawable.main_notification_icon,
                    AdapterItemType.NORMAL,
                    FeatureType.NOTIFICATION
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    "",
                    -1,
                    AdapterItemType.NORMAL_BOTTOM_RIGHT,
                    FeatureType.NONE
                )
            )
            list.add(
                ActionButtonMainModel(
                    getApplication<Application>().resources.getString(
                        R.string.main_deep_cleaner
                    ), "", -1, AdapterItemType.HEADER, FeatureType.NONE
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_clean_big_file),
                    R.drawable.main_clear_big_file_icon,
                    AdapterItemType.NORMAL_LEFT,
                    FeatureType.CLEAN_BIGFILE
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_duplicate_photo),
                    R.drawable.main_duplicate_photo_icon,
                    AdapterItemType.NORMAL,
                    FeatureType.DUPLICATE_PHOTO
                )
            )

            list.add(
                ActionButtonMainModel(
                    null,
                    "",
                    -1,
                    AdapterItemType.NORMAL_RIGHT,
                    FeatureType.NONE
                )
            )

            list.add(
                ActionButtonMainModel(
                    getApplication<Application>().resources.getString(
                        R.string.main_vip_function
                    ), "", -1, AdapterItemType.HEADER, FeatureType.NONE
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_auto_scan),
                    R.drawable.main_auto_scan_icon,
                    AdapterItemType.NORMAL_LEFT,
                    FeatureType.AUTO_SCAN
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_auto_clean),
                    R.drawable.main_auto_clean_icon,
                    AdapterItemType.NORMAL,
                    FeatureType.AUTO_CLEAN
                )
            )
            list.add(ActionButtonMainModel(null, "", -1, AdapterItemType.NORMAL_RIGHT, FeatureType.NONE))
            list.add(
                ActionButtonMainModel(
                    getApplication<Application>().resources.getString(
                        R.string.main_other_features
                    ), "", -1, AdapterItemType.HEADER, FeatureType.NONE
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_private_browser),
                    R.drawable.main_private_browser_icon,
                    AdapterItemType.NORMAL_LEFT,
                    FeatureType.PRIVATE_BROWSER
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_app_manager),
                    R.drawable.main_app_manager_icon,
                    AdapterItemType.NORMAL,
                    FeatureType.APP_MANAGER
                )
            )
            list.add(
                ActionButtonMainModel(
                    null,
                    getApplication<Application>().getString(R.string.main_manager_clipboard),
                    R.drawable.main_clip_board_icon,
                    AdapterItemType.NORMAL_RIGHT,
                    FeatureType.MANAGER_CLIPBOARD
                )
            )
            // The list is published in a single assignment, so observers receive it complete.
            mutableFeatures.value = list
        }

        AppStateHolder.appPermissionLiveData.observeForever(permissionObserver)


    }

    /**
     * Runs the app lock flow if its state is ready; otherwise it asks for the grant and waits on
     * the observer.
     */
    fun clickedOnAppLockButton() {
        if (AppStateHolder.isAppLockReady()) {
            // On Main: the locker's callback sets appLockFlow, and a locked function opens the
            // login screen (LiveData values), in the caller's context.
            viewModelScope.launch(Dispatchers.Main) {
                CoreFunctionLocker.useFunction(FunctionInfo(AppLockScreen.APP_LOCK_MANAGER_SCREEN.name)) {
                    appLockFlow.value = true
                }
            }
        } else {
            // Bit 8 lets the observer call this method again once usage stats access is granted.
            // Because that check is isUsageStatsGranted rather than isAppLockReady, the second
            // call can set 8 again and raise the next grant prompt.
            pendingAction = 8
            appLockPermissionPrompt.value = true
        }
    }

    /**
     * Both the storage and the clean grants are needed for the clean prompt. If either is missing,
     * midaFenPrompt is shown instead.
     */
    fun showCleanPermissionPrompt() {
        if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            cleanPermissionPrompt.value = true
        } else {
            midaFenPrompt.value = true
        }
    }

    /**
     * This method records no pending bit. The observer's bit-2 block calls it only after
     * isStageBReady holds, so clipboardPrompt appears only on a direct call made without that
     * grant.
     */
    fun showWifiPrompt() {
        if (AppStateHolder.isStageBReady()) {
            wifiSecurityPrompt.value = true
        } else {
            clipboardPrompt.value = true
        }
    }

    /**
     * Like showWifiPrompt, this method records no bit. deepCleanPrompt appears only when it is
     * called directly while isStageBReady is false.
     */
    fun showFileScanPrompt() {
        if (AppStateHolder.isStageBReady()) {
            fileScanPrompt.value = true
        } else {
            deepCleanPrompt.value = true
        }
    }

    /**
     * Without the clean grant, bit 32 is recorded and priveLioPrompt is shown. The observer
     * later calls showFileScanPrompt.
     */
    fun showUsagePrompt() {
        if (!AppStateHolder.isStageBReady()) {
            pendingAction = 32
            priveLioPrompt.value = true
        } else {
            // With stage B already granted, file scan is shown directly and pendingAction is left
            // as it was.
            fileScanPrompt.value = true
        }
    }

    /**
     * This method has three outcomes. If stage A is missing, it records 256 and shows
     * bigFilePrompt. If both stages are ready, it shows showVirusPermissionPrompt. If only stage A
     * is ready, it records 256 and shows priveLioPrompt. In both waiting cases the observer picks
     * up the action again.
     */
    fun showNotificationPrompt() {
        if (!AppStateHolder.isStageAReady()) {
            pendingAction = 256
            bigFilePrompt.value = true
        } else if (AppStateHolder.isStageBReady()) {
            showVirusPermissionPrompt.value = true
        } else {
            pendingAction = 256
            priveLioPrompt.value = true
        }
    }


    override fun onCleared() {
        super.onCleared()
        // observeForever ties the observer to no lifecycle. Without this removal, AppStateHolder's
        // LiveData would keep calling into this cleared view model and setting its events.
        AppStateHolder.appPermissionLiveData.removeObserver(permissionObserver)
    }
}
