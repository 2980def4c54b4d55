/*
 * Drives the home screen: it builds the six feature buttons off the main thread, combines the
 * scanned-app count with the last scan time into a warning status, and turns button taps into
 * one-shot state events for the UI. Tap handlers check two permission stages in AppStateHolder and
 * emit either the feature's event or a prompt event. showScanResult also records pendingFlags, so
 * the permanently registered permission observer can emit the held-back event once both stages
 * become ready. That observer must be removed in onCleared.
 */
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
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.permission.AppPermissions
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.main.adapter.AdapterItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeScreenViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Stays null until the background build in init finishes, then receives the full button list
     * once.
     */
    val itemList: MutableLiveData<List<ActionButtonMainModel>> = MutableLiveData<List<ActionButtonMainModel>>()

    /**
     * Each feature has a SingleLiveEvent for posting and a LiveData property that is the same
     * object typed read-only, so observers cannot set it.
     */
    val safeScanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val safeScanStateLive: LiveData<Boolean?> = this.safeScanState

    val virusScanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val virusScanStateLive: LiveData<Boolean?> = this.virusScanState

    val appLockState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val appLockStateLive: LiveData<Boolean?> = this.appLockState

    val batteryState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val batteryStateLive: LiveData<Boolean?> = this.batteryState

    val cpuState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val cpuStateLive: LiveData<Boolean?> = this.cpuState

    val junkState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val junkStateLive: LiveData<Boolean?> = this.junkState

    val boostState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val boostStateLive: LiveData<Boolean?> = this.boostState

    val privacyState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val privacyStateLive: LiveData<Boolean?> = this.privacyState

    val permissionState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val permissionStateLive: LiveData<Boolean?> = this.permissionState

    val warningState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val warningStateLive: LiveData<Boolean?> = this.warningState

    val alertState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val alertStateLive: LiveData<Boolean?> = this.alertState

    val unusedLive: LiveData<Boolean?> = SingleLiveEvent<Boolean?>()

    val scanAlertState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val scanAlertStateLive: LiveData<Boolean?> = this.scanAlertState

    val notifyState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val notifyStateLive: LiveData<Boolean?> = this.notifyState

    val dangerState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val dangerStateLive: LiveData<Boolean?> = this.dangerState

    val cleanState: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val cleanStateLive: LiveData<Boolean?> = this.cleanState
    /**
     * Bit set of held-back actions read by globalObserver, checked in the order 16, 256, 2, 32, 8.
     * The first branch whose condition holds resets it to 0, so at most one action runs per
     * permission update.
     */
    var pendingFlags = 0
    /**
     * Emits the size of the auto-scan manager's scanned-app list each time that list changes.
     */
    val scanCountLive: LiveData<Int> = ScanManagerHolder.autoScanVirusManager.getScannedApps().map { it.size }
    /**
     * Recomputed from scanCountLive in init; like any MediatorLiveData, it follows its source only
     * while it has an active observer.
     */
    val mergedStatus: MediatorLiveData<VirusWarningData> = MediatorLiveData()
    val mergedStatusLive: LiveData<VirusWarningData> = this.mergedStatus
    /**
     * Resumes the action a missing permission held back (pendingFlags) once the grant arrives:
     * 256 the scan result, 16 the app manager, 2 and 32 the storage-gated buttons, 8 the app lock.
     */
    private val globalObserver = Observer<AppPermissions> {
        // The AppPermissions value itself is ignored; each branch re-reads readiness from
        // AppStateHolder.
        if (pendingFlags and 16 != 0 && AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            pendingFlags = 0
            virusScanState.value = true
        }
        if (pendingFlags and 256 != 0 && AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            pendingFlags = 0
            safeScanState.value = true
        }
        if (pendingFlags and 2 != 0 && AppStateHolder.isStageBReady()) {
            pendingFlags = 0
            boostState.value = true
        }
        if (pendingFlags and 32 != 0 && AppStateHolder.isStageBReady()) {
            pendingFlags = 0
            privacyState.value = true
        }
        if (pendingFlags and 8 != 0 && AppStateHolder.isAccessGranted()) {
            pendingFlags = 0
            // Runs the app lock handler on the main thread inside viewModelScope, so it is
            // cancelled if the ViewModel is cleared first.
            viewModelScope.launch(Dispatchers.Main) { HomeScreenAppLockCoroutine(this@HomeScreenViewModel).clickedOnAppLockButton() }
        }
    }

    init {
        // The observer is registered without a lifecycle owner, so it receives permission updates
        // until onCleared removes it.
        AppStateHolder.appPermissionLiveData.observeForever(globalObserver)
        // Example: a count of 3 yields VirusWarningData(DANGEROUS, 3); a count of 0 falls through
        // to the saved scan time.
        mergedStatus.addSource(scanCountLive) { count -> mergedStatus.value = VirusWarningData(getScanStatus(count), count) }

        // Builds the home action buttons in the background, then publishes them on the main thread
        viewModelScope.launch {
            // Resource lookups and list building run on the Default dispatcher so the main thread
            // is not blocked.
            withContext(Dispatchers.Default) {
                val list = ArrayList<ActionButtonMainModel>()
                val virusCleaner = getApplication<Application>().resources.getString(R.string.main_virus_cleaner)
                // Each entry's position in the list goes with its AdapterItemType (TOP_LEFT,
                // NORMAL, TOP_RIGHT, BOTTOM_LEFT, NORMAL, BOTTOM_RIGHT), so reordering entries
                // means changing their types too.
                list.add(
                    ActionButtonMainModel(
                        null, virusCleaner, R.drawable.main_shield_icon,
                        AdapterItemType.NORMAL_TOP_LEFT, FeatureType.VIRUS, false
                    )
                )
                val appManager = getApplication<Application>().resources.getString(R.string.main_app_manager)
                list.add(
                    ActionButtonMainModel(
                        null, appManager, R.drawable.main_app_manager_icon,
                        AdapterItemType.NORMAL, FeatureType.APP_MANAGER, false
                    )
                )
                val tallaLia = getApplication<Application>().resources.getString(R.string.main_junk_cleaner)
                list.add(
                    ActionButtonMainModel(
                        null, tallaLia, R.drawable.main_just_clearner_icon,
                        AdapterItemType.NORMAL_TOP_RIGHT, FeatureType.JUNK_CLEAN, false
                    )
                )
                val appLock = getApplication<Application>().resources.getString(R.string.main_app_lock)
                list.add(
                    ActionButtonMainModel(
                        null, appLock, R.drawable.main_app_lock_icon,
                        AdapterItemType.NORMAL_BOTTOM_LEFT, FeatureType.BATTERY_SAVE, false
                    )
                )
                val cleanBigFile = getApplication<Application>().resources.getString(R.string.main_clean_big_file)
                list.add(
                    ActionButtonMainModel(
                        null, cleanBigFile, R.drawable.main_clear_big_file_icon,
                        AdapterItemType.NORMAL, FeatureType.CPU_COOLER, false
                    )
                )
                val priveLio = getApplication<Application>().resources.getString(R.string.main_duplicate_photo)
                list.add(
                    ActionButtonMainModel(
                        null, priveLio, R.drawable.main_duplicate_photo_icon,
                        AdapterItemType.NORMAL_BOTTOM_RIGHT, FeatureType.MEMORY_BOOTS, false
                    )
                )
                // LiveData.value may only be set on the main thread, hence the switch back before
                // publishing.
                withContext(Dispatchers.Main) {
                    itemList.value = list
                }
            }
        }
    }

    /**
     * Here t is the number of flagged apps. Any positive count wins over the time check; otherwise
     * the saved time of the last virus scan, in epoch milliseconds, decides.
     */
    fun getScanStatus(t: Int): ScanStatus {
        if (t > 0) {
            return ScanStatus.DANGEROUS
        }

        val sharedPreferences = PreferencesHolder.preferences

        val continuation = sharedPreferences.getLong("TIME_SCAN_VIRUS", 0L)
        val now = System.currentTimeMillis()

        // Elapsed time is cut to whole days by integer division: 47 hours gives 1 and SAFE, 48
        // hours gives 2 and TO_LONG_TIME_NOT_SCAN. A saved time in the future gives a negative
        // difference and SAFE.
        return when {
            // 0 is the default for a key that was never written, so it gives EVER_SCANNING.
            continuation <= 0L -> ScanStatus.EVER_SCANNING
            (now - continuation) / 86400000L >= 2L -> ScanStatus.TO_LONG_TIME_NOT_SCAN
            else -> ScanStatus.SAFE
        }
    }

    /**
     * If either stage is missing, this emits the scanAlertState prompt instead of the virus scan
     * event. Unlike showScanResult it records nothing in pendingFlags, so a later grant does not
     * resume it through globalObserver. It must run on the main thread because it uses setValue.
     */
    fun showVirusAlert() {
        if (!AppStateHolder.isStageAReady() || !AppStateHolder.isStageBReady()) {
            scanAlertState.setValue(true)
        } else {
            virusScanState.setValue(true)
        }
    }

    /**
     * Same check as showVirusAlert, with notifyState as the prompt and safeScanState as the
     * action.
     */
    fun showSafeAlert() {
        if (!AppStateHolder.isStageAReady() || !AppStateHolder.isStageBReady()) {
            notifyState.setValue(true)
        } else {
            safeScanState.setValue(true)
        }
    }

    /**
     * Tells apart which stage is missing so the UI can show a specific prompt, and stores 256 so
     * globalObserver emits safeScanState once both stages are ready. Example: with A granted and B
     * missing, alertState fires and pendingFlags becomes 256; the next permission update with B
     * ready sets safeScanState to true.
     */
    fun showScanResult() {
        if (!AppStateHolder.isStageAReady()) {
            // Plain assignment replaces any other pending bit rather than adding to it.
            pendingFlags = 256
            warningState.setValue(true)
        } else if (!AppStateHolder.isStageBReady()) {
            pendingFlags = 256
            alertState.setValue(true)
        } else {
            safeScanState.setValue(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the observeForever registration would keep this ViewModel reachable and
        // reacting after it is cleared.
        AppStateHolder.appPermissionLiveData.removeObserver(globalObserver)
    }
}
