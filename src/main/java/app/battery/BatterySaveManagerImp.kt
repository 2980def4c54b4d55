/*
 * Builds the battery-saver data: a list of CPU items for running processes, plus a database-backed
 * list of ignored packages. The inherited PermissionManager members carry this battery logic.
 * requestStoragePermission rescans processes and sets emptyFlag or nonEmptyFlag, which the two
 * permission LiveData fields expose. requestPermissions and checkPermission add and remove ignore
 * rows, and openPermissionSettings may start cache clearing before updating the saved record.
 * DatabaseHelper.instance must already be set when an instance is created, because field
 * initializers dereference it with !!.
 */
package app.battery

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.ads4.CombinedLiveData
import app.clean.memory.BatterySaveDatabaseFunctions
import app.data.BatterySaveEntity
import app.database.BatterySaverIgnoreEntity
import app.imagecache.PreferencesHolder
import app.lock.manager.AppInfo
import app.model.AppEntity
import app.model.CPUItem
import app.model.buildCpuItems
import app.permission.AppStateHolder
import app.process2.AppProcessInfo
import app.process3.CoreProcessManager
import app.repositories.PermissionManager
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatterySaveManagerImp(var context:Context) : PermissionManager {
    /**
     * Starts at 0 and is only exposed through permissionCount; nothing in this class changes it.
     */
    val batteryLevel = MutableLiveData(0)
    val emptyFlag = MutableLiveData(false)
    val nonEmptyFlag = MutableLiveData(false)

    /**
     * The process list is read once, when this LiveData first becomes active, and does not refresh
     * itself.
     */
    var appInfos = liveData<List<AppProcessInfo>> {
        emit(CoreProcessManager.getRunningProcessManager())
    }
    val combinedSource: CombinedLiveData<List<AppInfo>, List<BatterySaveEntity>, List<AppProcessInfo>, List<CPUItem>> =
        CombinedLiveData(
            liveData<List<AppInfo>> {
                emitSource(CoreAppManager.getAppInfoLive())
            },
            DatabaseHelper.instance!!.getBatterySaveDao().getAll(),
            appInfos,
            combine@{ apps, savedApps, processes ->
                val result = ArrayList<CPUItem>()

                // While any source has not emitted yet, the result holds one placeholder
                // CPUItem(null, null, false) rather than being empty.
                if (apps == null || savedApps == null || processes == null) {
                    result.add(CPUItem(null, null, false))
                    return@combine result
                }

                // Union of installed and saved package names; a duplicate collapses in the set.
                // Example: apps {a, b}, saved {b, c}, processes {a, c, d} keeps processes a and c.
                val getAppPackageNames = HashSet<String>()
                apps.forEach {
                    getAppPackageNames.add(it.pkgName)
                }
                savedApps.forEach {
                    getAppPackageNames.add(it.packageName)
                }

                val getFilteredProcessList = ArrayList<AppProcessInfo>()
                for (process in processes) {
                    if (getAppPackageNames.contains(process.pkgName)) {
                        getFilteredProcessList.add(process)
                    }
                }

                // buildCpuItems runs on the IO dispatcher and receives this manager.
                return@combine withContext(Dispatchers.IO) {
                    buildCpuItems(getFilteredProcessList, this@BatterySaveManagerImp)
                }
            }
        )



    override val storagePermissionLive: LiveData<Boolean> = emptyFlag

    /**
     * Must run on the main thread, because the flags are set through LiveData.value.
     */
    override suspend fun requestStoragePermission() {
        emptyFlag.value = false
        nonEmptyFlag.value = false
        val getProcessList = ArrayList<AppProcessInfo>()
        getProcessList.addAll(CoreProcessManager.getRunningProcessManager())
        // Unlike the combiner, this uses every running process with no package filter, and it
        // overwrites the combined value.
        combinedSource.value = withContext(Dispatchers.IO) {
            buildCpuItems(getProcessList, this@BatterySaveManagerImp)
        }
        // A non-null list sets exactly one flag to true; a null value leaves both flags false.
        combinedSource.value?.let { list ->
            if (list.isNotEmpty()) {
                nonEmptyFlag.value = true
            } else {
                emptyFlag.value = true
            }
        }
    }



    override val notificationPermissionLive: LiveData<Boolean> = nonEmptyFlag

    override suspend fun requestPermissions(packageNames: List<String>) {
        // Creates one ignore entity per package name, with capacity pre-sized to the input.
        val entities = ArrayList<BatterySaverIgnoreEntity>(packageNames.size)
        packageNames.forEach { pkg ->
            entities.add(BatterySaverIgnoreEntity(packageName = pkg))
        }
        DatabaseHelper.instance!!.getBatterySaverIgnoreDao().insertAll(entities)
    }

    override suspend fun checkPermission(packageName: String) {
    // Removes the ignore row by an entity built from the package name alone.
    DatabaseHelper.instance!!.getBatterySaverIgnoreDao().delete(BatterySaverIgnoreEntity(packageName = packageName))
    }

    override  suspend  fun openPermissionSettings(activity: Activity, appEntity: AppEntity) {
        withContext(Dispatchers.IO) {
            if (AppStateHolder.isAccessGranted()) {
                // Cache clearing needs accessibility access, and this preference, which defaults
                // to true, must also allow it.
                val getPref = PreferencesHolder.preferences.getBoolean("SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY", true)
                if (getPref && AppStateHolder.isAccessGranted()) {
                    val getResult: String = "clear_cache_result_key"

                    val getStatus = PreferencesHolder.preferences.getString(getResult, "").toString()
                    // A missing status reads as an empty string, which passes this check. Clearing
                    // is skipped only when the stored status equals the failure value.
                    if (getStatus != "clear_cache_failed_value" || getStatus.isEmpty()) {
                        // The service mode is set before clearCache is invoked.
                        AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.CLEAR_CACHE_MEMORY)
                        val getAppProcessInfo = AppProcessInfo(appEntity.pkgName, appEntity.name)
                        CoreProcessManager.clearCache(activity,getAppProcessInfo)
                    }


                }
            }
            // Runs whether or not cache clearing was attempted.
            BatterySaveDatabaseFunctions.updateData(appEntity)
        }
    }

    /**
     * Re-emits the package names whenever the ignore table's LiveData changes.
     */
    override val deniedPermissions: LiveData<List<String>?> =
        DatabaseHelper.instance!!.getBatterySaverIgnoreDao().getAll().map { list ->
            val packageNames = ArrayList<String>(list.size)
            for (item in list) {
                packageNames.add(item.packageName)
            }
            packageNames
        }


    override val permissionCount: LiveData<Int> = batteryLevel
}
