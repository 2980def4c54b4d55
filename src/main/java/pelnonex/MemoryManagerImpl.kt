/*
 * Builds CPUItem entries for running processes and exposes them, with two status flags, as a
 * LargeFileScanManager. memoryState joins installed apps, memory-table rows and a process
 * snapshot, and keeps only processes whose package appears in either list. startScan clears both
 * flags, rebuilds the items from a fresh snapshot and raises one flag depending on the ignore
 * list. The remaining methods edit the ignore table, or force-stop one process before updating its
 * stored data.
 */
package pelnonex

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.applocker.manager.CoreAppManager
import app.database.MemoryBoostIgnoreEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.ads4.CombinedLiveData
import app.process3.CoreProcessManager
import app.clean.memory.MemoryDatabaseFunctions
import app.model.CPUItem
import app.permission.AppStateHolder
import app.imagecache.PreferencesHolder
import app.process2.AppProcessInfo
import app.repositories.LargeFileScanManager

class MemoryManagerImpl(
    var context: Context
) : LargeFileScanManager {
    /**
     * Set true by startScan when every item's package is on the ignore list; exposed through
     * getScanningLive.
     */
    private val emptyFlag = MutableLiveData(false)
    /**
     * Set true by startScan when at least one item's package is not on the ignore list.
     */
    private val resultsFlag = MutableLiveData<Boolean?>(false)
    private val counter = MutableLiveData(0)

    /**
     * Emits a single process snapshot when the builder first runs and does not refresh it after
     * the block completes, so newer processes reach the items only through startScan.
     */
    private val runningProcesses = liveData {
        val runningProcess = CoreProcessManager.getRunningProcessManager()
        emit(runningProcess)
    }

    private val listAppInfo = liveData {
        emitSource(CoreAppManager.instance.getAllAppsLive())
    }

    override fun getScanningLive(): LiveData<Boolean> = emptyFlag

    val memoryState = CombinedLiveData(
        listAppInfo,
        DatabaseHelper.instance!!.getMemoryDao().getAll(),
        runningProcesses
    ) { apps, provider, selectedList ->
        if (apps == null || provider == null || selectedList == null) {
            // Until all three sources have a value, one placeholder item with null fields is
            // emitted in place of an empty list.
            return@CombinedLiveData listOf(CPUItem(null, null, false))
        }
        val downloadPkg = mutableSetOf<String>()
        apps.forEach {
            downloadPkg.add(it.pkgName)
        }

        downloadPkg.addAll(provider.map { MemoryBootsEntity -> MemoryBootsEntity.packageName })
        // Only running processes whose package is known are kept
        val userInstallPkg = selectedList.filter {
            downloadPkg.contains(it.pkgName)
        }.toMutableList()

        withContext(Dispatchers.Default) {
            buildMemoryStates(userInstallPkg, this@MemoryManagerImpl)
        }
    }

    override suspend fun startScan() {
        // MutableLiveData.value may only be set on the main thread, so startScan must run there;
        // clearing both flags first keeps observers from seeing an earlier outcome.
        emptyFlag.value = false
        resultsFlag.value = false
        val userInstallPkg = mutableListOf<AppProcessInfo>()
        // Unlike memoryState, this path keeps every running process without filtering by known
        // package.
        userInstallPkg.addAll(CoreProcessManager.getRunningProcessManager())

        val result = withContext(Dispatchers.Default) {
            buildMemoryStates(userInstallPkg, this@MemoryManagerImpl)
        }
        // Suspends until the observed ignore table first emits, which supplies the package names
        // to leave out.
        val ignored = getPackageNameList().asFlow().first()
        memoryState.value = result
        memoryState.value?.let {
            // A result empty once the ignore list is left out (as the result list leaves it out)
            // raises the getScanningLive flag; any other raises the scan-done flag.
            if (it.any { item -> item.appEntity?.pkgName !in ignored }) resultsFlag.value = true else emptyFlag.value = true
        }
    }

    override val scanDoneLive: LiveData<Boolean?> get() = resultsFlag

    override suspend fun deleteFiles(packages: List<String>) {
        // Each package becomes one ignore entry, and all of them are inserted in a single DAO
        // call.
        DatabaseHelper.instance!!.getMemoryBoostIgnoreDao().insert(packages.map { MemoryBoostIgnoreEntity(it) })
    }

    override suspend fun deleteFile(path: String) {
        // The path argument is used as the package name of the ignore entry to remove.
        val memoryBoostIgnorePackages = MemoryBoostIgnoreEntity(path)
        DatabaseHelper.instance!!.getMemoryBoostIgnoreDao().delete(memoryBoostIgnorePackages)
    }

    override suspend fun cleanFiles(activity: Activity, selectedList: AppProcessInfo) {
        withContext(Dispatchers.Default) {
            // The cache is cleared through the service only when allowed and the last result was not a failure
            if (AppStateHolder.isAccessGranted()) {
                val isAb =
                    PreferencesHolder.preferences.getBoolean(
                        "SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY",
                        true
                    )
                if (isAb && AppStateHolder.isAccessGranted()) {
                    val cacheResult =
                        (PreferencesHolder.preferences.getString(
                            "clear_cache_result_key",
                            ""
                        ).toString())
                    if (cacheResult != "clear_cache_failed_value" || cacheResult.isEmpty()) {
                        // The service mode is set before killApp is called.
                        AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.FORCE_STOP)
                        CoreProcessManager.killApp(selectedList, activity)
                    }
                }

            }
            // Runs whether or not the process was force-stopped above.
            MemoryDatabaseFunctions.updateData(selectedList)
        }
    }


    //getLargeFilesLive
    override fun getLargeFilesLive(): LiveData<List<CPUItem>> = memoryState

    /**
     * Each call builds a new mapped LiveData that turns ignore-table rows into package names.
     */
    fun getPackageNameList() =
        Transformations.map(DatabaseHelper.instance!!.getMemoryBoostIgnoreDao().observeAll(), PackageNameMapper())
}
