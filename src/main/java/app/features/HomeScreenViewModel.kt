package app.features

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.imagecache.PreferencesHolder
import app.permission.AppStateHolder
import app.virusscan.filter.BelriLioImpl
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.main.adapter.AdapterItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the home-screen action buttons and one-shot UI events. Each SingleLiveEvent is exposed
 * only as read-only LiveData.
 */
class HomeScreenViewModel(application: Application) : BaseViewModel(application) {
    val itemList: MutableLiveData<List<ActionButtonMainModel>> = MutableLiveData<List<ActionButtonMainModel>>()

    private val safeScanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val safeScanStateLive: LiveData<Boolean?> = this.safeScanState

    private val virusScanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val virusScanStateLive: LiveData<Boolean?> = this.virusScanState

    private val appLockState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val appLockStateLive: LiveData<Boolean?> = this.appLockState

    private val batteryState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val batteryStateLive: LiveData<Boolean?> = this.batteryState

    private val cpuState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val cpuStateLive: LiveData<Boolean?> = this.cpuState

    private val junkState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val junkStateLive: LiveData<Boolean?> = this.junkState

    private val boostState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val boostStateLive: LiveData<Boolean?> = this.boostState

    private val privacyState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val privacyStateLive: LiveData<Boolean?> = this.privacyState

    private val permissionState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val permissionStateLive: LiveData<Boolean?> = this.permissionState

    private val warningState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val warningStateLive: LiveData<Boolean?> = this.warningState

    private val alertState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val alertStateLive: LiveData<Boolean?> = this.alertState

    val unusedLive: LiveData<Boolean?> = SingleLiveEvent<Boolean?>()

    private val scanAlertState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val scanAlertStateLive: LiveData<Boolean?> = this.scanAlertState

    private val notifyState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val notifyStateLive: LiveData<Boolean?> = this.notifyState

    val dangerState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val dangerStateLive: LiveData<Boolean?> = this.dangerState

    val cleanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val cleanStateLive: LiveData<Boolean?> = this.cleanState
    /**
     * Set to 256 by showScanResult when a permission is missing. Otherwise it stays unchanged.
     */
    private var pendingFlags = 0
    private val scanCountLive: LiveData<Int> = BelriLioImpl().virusCount
    private val mergedStatus: MediatorLiveData<VirusWarningData> = MediatorLiveData()
    val mergedStatusLive: LiveData<VirusWarningData> = this.mergedStatus
    private val globalObserver: GlobalObserver

    init {
        // The observer is registered without a lifecycle owner, so it receives permission updates
        // for as long as it stays registered.
        this.globalObserver = GlobalObserver(this)
        AppStateHolder.permissionsLive.observeForever(globalObserver)
        // MediatorLiveData forwards virus-count changes only while mergedStatus has an active
        // observer.
        mergedStatus.addSource(scanCountLive, VirusCountObserver(this))

        // Builds the home action buttons in the background, then publishes them on the main thread
        viewModelScope.launch {
            // The resource lookups run off the main thread. The list stays local and is published
            // once, on Main, because setting LiveData.value requires the main thread.
            withContext(Dispatchers.Default) {
                val list = ArrayList<ActionButtonMainModel>()
                val virusCleaner = getApplication<Application>().resources.getString(R.string.main_virus_cleaner)
                // Order matters: the six buttons form a 3x2 grid. The adapter types give corner
                // shapes to indexes 0 and 2 (top) and 3 and 5 (bottom), so moving an entry
                // misplaces a corner.
                list.add(
                    ActionButtonMainModel(
                        null, virusCleaner, R.drawable.main_shield_icon,
                        AdapterItemType.NORMAL_TOP_LEFT, ActionButtonType.VIRUS, false
                    )
                )
                val appManager = getApplication<Application>().resources.getString(R.string.main_app_manager)
                list.add(
                    ActionButtonMainModel(
                        null, appManager, R.drawable.main_app_manager_icon,
                        AdapterItemType.NORMAL, ActionButtonType.APP_MANAGER, false
                    )
                )
                val tallaLia = getApplication<Application>().resources.getString(R.string.main_junk_cleaner)
                list.add(
                    ActionButtonMainModel(
                        null, tallaLia, R.drawable.main_just_clearner_icon,
                        AdapterItemType.NORMAL_TOP_RIGHT, ActionButtonType.JUNK_CLEAN, false
                    )
                )
                val appLock = getApplication<Application>().resources.getString(R.string.main_app_lock)
                list.add(
                    ActionButtonMainModel(
                        null, appLock, R.drawable.main_app_lock_icon,
                        AdapterItemType.NORMAL_BOTTOM_LEFT, ActionButtonType.BATTERY_SAVE, false
                    )
                )
                val cleanBigFile = getApplication<Application>().resources.getString(R.string.main_clean_big_file)
                list.add(
                    ActionButtonMainModel(
                        null, cleanBigFile, R.drawable.main_clear_big_file_icon,
                        AdapterItemType.NORMAL, ActionButtonType.CPU_COOLER, false
                    )
                )
                val priveLio = getApplication<Application>().resources.getString(R.string.main_duplicate_photo)
                list.add(
                    ActionButtonMainModel(
                        null, priveLio, R.drawable.main_duplicate_photo_icon,
                        AdapterItemType.NORMAL_BOTTOM_RIGHT, ActionButtonType.MEMORY_BOOTS, false
                    )
                )
                withContext(Dispatchers.Main) {
                    itemList.value = list
                }
            }
        }
    }

    /**
     * A positive t means DANGEROUS, whatever the last scan time. Otherwise the status comes from
     * the stored scan timestamp in milliseconds.
     */
    fun getScanStatus(t: Int): ScanStatus {
        if (t > 0) {
            return ScanStatus.DANGEROUS
        }

        val sharedPreferences = PreferencesHolder.preferences

        val continuation = sharedPreferences.getLong("TIME_SCAN_VIRUS", 0L)
        val now = System.currentTimeMillis()

        return when {
            // A missing or zero timestamp is treated as never scanned.
            continuation <= 0L -> ScanStatus.EVER_SCANNING
            (now - continuation) / 86400000L >= 2L -> ScanStatus.TO_LONG_TIME_NOT_SCAN
            else -> ScanStatus.SAFE
        }
    }

    /**
     * Exactly one event fires. If either permission is missing, the permission prompt event fires
     * instead of the scan.
     */
    fun showVirusAlert() {
        if (!AppStateHolder.isPermissionGranted() || !AppStateHolder.isSecondaryPermissionGranted()) {
            scanAlertState.setValue(true)
        } else {
            virusScanState.setValue(true)
        }
    }

    fun showSafeAlert() {
        if (!AppStateHolder.isPermissionGranted() || !AppStateHolder.isSecondaryPermissionGranted()) {
            notifyState.setValue(true)
        } else {
            safeScanState.setValue(true)
        }
    }

    /**
     * The primary permission is checked first, so when both are missing only warningState fires.
     */
    fun showScanResult() {
        if (!AppStateHolder.isPermissionGranted()) {
            pendingFlags = 256
            warningState.setValue(true)
        } else if (!AppStateHolder.isSecondaryPermissionGranted()) {
            pendingFlags = 256
            alertState.setValue(true)
        } else {
            safeScanState.setValue(true)
        }
    }
}
