/*
 * Builds the live per-app lock list by joining the installed apps with the app-lock table, and
 * exposes it as resultsLive. Whenever either source emits, the running conversion job is
 * cancelled, and a new one recomputes the whole list on Dispatchers.Default and posts it. The
 * write methods only change table rows: deleting a package's row marks it locked, and inserting
 * one marks it unlocked. The list is rebuilt whenever the table's LiveData emits.
 * getNotificationInfos separately maps the stored notifications to DraroTorInfo.
 */
package app.drarotor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.clean.memory.DraroTorManager
import app.database.AppDraroTorEntity
import app.lock.manager.AppInfo
import app.model.AppEntity
import app.model.DraroTorInfo
import app.model.NotificationLockApp
import app.repositories.ScanResultRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraroTorManagerImpl : ScanResultRepository {
    private val dbAppEntities: LiveData<List<AppDraroTorEntity>>

    private val installedApps: LiveData<List<AppInfo>>
    private val appLockItems = MediatorLiveData<List<NotificationLockApp>>()
    private val scope : CoroutineScope = MainScope()
    private var job : Job? = null
    init {
        dbAppEntities = DatabaseHelper.instance!!.getAppLockDao().getAll()
        installedApps = CoreAppManager.getInstalledAppsLive()
        appLockItems.addSource(installedApps) {
            // Cancelling first means only the newest computation can post; the isActive check at
            // the end stops a cancelled one from overwriting a later result.
            job?.cancel()
            job = scope.launch { convertListAppEntitiesToAppLock() }
        }
        appLockItems.addSource(dbAppEntities) {
            job?.cancel()
            job = scope.launch { convertListAppEntitiesToAppLock() }
        }
    }

    private suspend fun convertListAppEntitiesToAppLock() {
        return withContext(Dispatchers.Default) {
            val installedApps = installedApps.value
            val dbAppEntities = dbAppEntities.value
            // Either source may still have no value before its first emission; in that case
            // nothing is posted and the previous list stays.
            if (installedApps == null || dbAppEntities == null) {
                return@withContext
            }
            val currentItems = appLockItems.value ?: emptyList()
            val list = ArrayList<NotificationLockApp>()
            // An app counts as locked when its package is not in this set
            val lockedSet = dbAppEntities.map { it.packageName }.toHashSet()
            installedApps.forEach { installedApp ->
                val it = lockedSet.contains(installedApp.pkgName)
                // The previous list is searched linearly once for each installed app.
                val item = currentItems
                    .find {
                        it.appEntity.pkgName == installedApp.pkgName
                    }
                val newLock = !it
                // An earlier item whose lock state is unchanged is reused as the same object;
                // otherwise a fresh NotificationLockApp is built. Example: installed apps A and B
                // with a table row only for B give A locked and B unlocked.
                val pass = item != null && newLock == item?.locked
                if (pass) {
                    list.add(item!!)
                } else {
                    val entity = AppEntity(name = installedApp.name, pkgName = installedApp.pkgName,
                        size = installedApp.size, description = installedApp.description, version = installedApp.version)
                    val item = NotificationLockApp(entity, newLock)
                    list.add(item)
                }

            }
            if (isActive) {
                // postValue is used because this runs on Dispatchers.Default, not the main thread.
                appLockItems.postValue(list)
            }
        }
    }
    override suspend  fun addResult(result: NotificationLockApp) {
        // Removing the package's row makes the next rebuild report it as locked; removeResult does
        // the opposite by inserting the row.
        DatabaseHelper.instance!!.getAppLockDao().delete(AppDraroTorEntity(result.appEntity.pkgName))
    }

    override suspend fun addResults(results: List<NotificationLockApp>) {
        val list = ArrayList<String>()
        for (result in results ) {
            list.add(result.appEntity.pkgName)
        }
        DatabaseHelper.instance!!.getAppLockDao().deleteByPackageNames(list)
    }

    override suspend fun updateResults(newResults: List<DraroTorInfo>) {
        // This delegates entirely to DraroTorManager and does not touch the lock table.
        DraroTorManager.deleteNotifications(newResults)
    }

    override val resultsLive: LiveData<List<NotificationLockApp>>
        get() = appLockItems



    override suspend fun removeResult(result: NotificationLockApp) {
        DatabaseHelper.instance!!.getAppLockDao().insert(AppDraroTorEntity(result.appEntity.pkgName))
    }

    override suspend fun removeResults(results: List<NotificationLockApp>) {
        val list = ArrayList<AppDraroTorEntity>()
        for (result in results ) {
            list.add(AppDraroTorEntity(result.appEntity.pkgName))
        }
        DatabaseHelper.instance!!.getAppLockDao().insertAll(list)
    }


    fun getNotificationInfos() : LiveData<List<DraroTorInfo>>{
        return Transformations.map(
            DatabaseHelper.instance!!.getDraroTorDao().observeAll()
        ) { notifications ->
            notifications.mapNotNull { notification ->
                CoreAppManager.getAppInfo(notification.packageName)?.let { appInfo ->
                    DraroTorInfo(
                        notification.id,
                        notification.title,
                        notification.content,
                        AppEntity(name = appInfo.name, pkgName = appInfo.pkgName, size = appInfo.size,
                            description = appInfo.description, version = appInfo.version),
                        notification.time
                    )
                }
            }
        }
    }
}
