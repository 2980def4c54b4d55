/*
 * Supplies CPUItem rows to the storage-scan interface. appListLiveData joins installed apps,
 * cooler rows and running processes. It keeps only processes whose package is listed in either of
 * the first two, then builds the rows. startScan builds rows from every running process without
 * that filter, writes them into the same LiveData and flags whether any were found. cleanFiles may
 * force-stop a process when access is granted, then records it through TallaRixDatabaseFunctions.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.clean.memory.TallaRixDatabaseFunctions
import app.imagecache.PreferencesHolder
import app.model.CPUItem
import app.model.buildCpuItems
import app.permission.AppStateHolder
import app.process2.AppProcessInfo
import app.process3.CoreProcessManager
import app.repositories.StorageScanManager
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CpuManagerImpl(
    var context: Context,
) : StorageScanManager {
    /**
     * Both flags start false, and startScan resets them before each scan so that only one is true
     * afterwards.
     */
    private val hasNoProcessesLiveData = MutableLiveData<Boolean>(false)
    private val hasProcessesLiveData = MutableLiveData<Boolean>(false)

    private val scoreLiveData = MutableLiveData<Int>(0)
    /**
     * Emits one snapshot of the running processes, taken when the builder runs.
     */
    private var runningProcessLiveData: LiveData<List<AppProcessInfo>> = liveData {
        emit(CoreProcessManager.getRunningProcessManager())
    }
    val appListLiveData = CombinedLiveData(
        liveData {
            emitSource(CoreAppManager.getAppListLiveData())
        },
        DatabaseHelper.instance!!.getCoolerDao().getAll(),
        runningProcessLiveData
    ) { apps, cooler, processes ->
        if (apps != null && cooler != null && processes != null) {
            // For example, apps {a}, cooler {b} and processes a, b, c leave a and b in
            // filteredList.
            val installedPkgNames = HashSet<String>().apply {
                apps.forEach { add(it.pkgName) }
                cooler.forEach { add(it.packageName) }
            }
            val filteredList = ArrayList<AppProcessInfo>()
            processes.forEach { process ->
                if (installedPkgNames.contains(process.pkgName)) {
                    filteredList.add(process)
                }
            }


            // The combiner runs on the main dispatcher, so building the items is moved to a
            // background dispatcher.
            withContext(Dispatchers.Default) {
                buildCpuItems(filteredList, this@CpuManagerImpl)
            }
        } else {
            ArrayList<CPUItem>()
        }
    }


    override suspend fun startScan() {
        hasNoProcessesLiveData.value = false
        hasProcessesLiveData.value = false


        val processList: MutableList<AppProcessInfo> = ArrayList()


        processList.addAll(CoreProcessManager.getRunningProcessManager())

        val result = withContext(Dispatchers.Default) {
            buildCpuItems(processList, this@CpuManagerImpl)
        }

        // Writing directly replaces the combined value until a source emits again and a newer
        // combination publishes.
        appListLiveData.value = result

        appListLiveData.value?.let { items ->
            if (items.isNotEmpty()) hasProcessesLiveData.value = true
            else hasNoProcessesLiveData.value = true
        }

    }



    override fun getScanningLive(): LiveData<Boolean> {
        return hasNoProcessesLiveData
    }





    override fun getScannedFilesLive(): LiveData<List<CPUItem>> {
        return appListLiveData
    }

    override suspend fun cleanFiles(activity: Activity, memoryRecord: AppProcessInfo) {
        withContext(Dispatchers.Default) {
            if (AppStateHolder.isAccessGranted()) {
                // The preference defaults to true, and access is checked a second time here.
                val isClearCompleted = PreferencesHolder.preferences.getBoolean(
                    "SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY", true
                ) && AppStateHolder.isAccessGranted()


                if (isClearCompleted) {
                    val result = PreferencesHolder.preferences.getString(
                        "clear_cache_result_key", ""
                    )
                    // This branch proceeds for any stored result other than the failed marker,
                    // including a missing or empty one.
                    if (result != "clear_cache_failed_value" || result.isNullOrEmpty()) {
                        AppLockAccessibilityService.mode = AppLockAccessibilityService.ServiceMode.FORCE_STOP

                        // Holds CoreProcessManager's lock and runs on the main thread
                        CoreProcessManager.killApp(memoryRecord, activity)
                    }
                }
            }

            // Runs whether or not a force-stop was attempted.
            TallaRixDatabaseFunctions.updateData(memoryRecord)
        }
    }

    override fun getProgressLive(): LiveData<Int> {
        return scoreLiveData
    }

    override fun getScanDoneLive(): LiveData<Boolean> {
        return hasProcessesLiveData

    }
}
