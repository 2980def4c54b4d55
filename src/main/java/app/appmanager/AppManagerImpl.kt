/*
 * Keeps three scan results (apps holding cache, the installed-app list and APK files on storage)
 * in MediatorLiveData objects that callers observe through read-only LiveData properties. The
 * start and initialize methods hook each state to its source LiveData once, guarded by a flag, and
 * every source emission launches a sync coroutine on Dispatchers.Default unless one is still
 * running. syncListAppCache and syncApkList post SCANNING, cancel the previous job, and post DONE
 * only if their job is still active. requestCleanup clears one app's cache through reflective
 * PackageManager calls, the accessibility service and direct file deletion, records the time in
 * the database, then rescans so that app is hidden for five minutes.
 */
package app.appmanager

import android.content.Context
import android.content.pm.IPackageDataObserver
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.database.CleanedTimeEntity
import app.imagecache.PreferencesHolder
import app.lock.manager.AppInfo
import app.model.ApkFileItem
import app.model.AppEntity
import app.model.CleanedTimeItem
import app.permission.AppStateHolder
import app.process2.AppProcessInfo
import app.process3.CoreProcessManager
import app.repositories.ApkFileScanningInfo
import app.repositories.AppListScanningInfo
import app.repositories.AppScanManager
import app.repositories.CacheMemoryScanningInfo
import app.repositories.ScanManagerHolder
import app.repositories.ScanningState
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

/**
 * ownPackageName is the package left out of getListInstalledApps, so the running app never lists
 * itself.
 */
class AppManagerImpl(
    private val ownPackageName: String
    ) : AppScanManager {

    /**
     * Written with postValue from background jobs, so readers on the main thread see new results
     * only after the posted value is dispatched.
     */
    private val cachedAppsState = MediatorLiveData<CacheMemoryScanningInfo>()
    /**
     * Module-visible rather than private; its value is set directly on the calling thread by
     * syncAppList.
     */
    internal val appCacheItemsState = MediatorLiveData<AppListScanningInfo>()
    private val apkListState = MediatorLiveData<ApkFileScanningInfo>()

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Each job handle serves two roles: it is cancelled when a newer sync of the same kind starts,
     * and its isActive flag makes source callbacks skip a new sync while one is running.
     */
    private var cacheSyncJob: Job? = null
    private var apkSyncJob: Job? = null

    /**
     * The flags make the start/initialize methods idempotent; they are plain fields, so these
     * methods are expected on one thread, as addSource itself requires the main thread.
     */
    private var cacheScanInitialized = false
    private var appCacheInitialized = false
    private var storageObserverInitialized = false
    
    /**
     * Keeps only non-system apps other than ownPackageName, then loads sizes for just those; e.g.
     * a list of own app, one system app and one user app returns the user app alone, with its
     * sizes filled in for the cache scan.
     */
    suspend fun getListInstalledApps(): List<AppInfo> {
        val appList = CoreAppManager.getAppList()
        val filteredApps = mutableListOf<AppInfo>()

        for (appInfo in appList) {
            if (appInfo.pkgName != ownPackageName && !appInfo.isSystem) {
                filteredApps.add(appInfo)
            }
        }

        CoreAppManager.loadAppSizes(filteredApps)
        return filteredApps
    }

    /**
     * Either the file-scan result or the app list changing triggers syncApkList; an emission that
     * arrives while a scan runs is skipped, and the running scan keeps the values it read at
     * launch.
     */
    override fun initialize(context: Context) {
        if (!storageObserverInitialized) {
            storageObserverInitialized = true
            
            ScanManagerHolder.initFileManager()
            apkListState.addSource(ScanManagerHolder.mFileManagerImpl.resultLiveData) {
                if (apkSyncJob?.isActive != true) {
                    syncApkList(context)
                }
            }
            
            apkListState.addSource(CoreAppManager.getAppListLiveData()) { filesInfo ->
                if (apkSyncJob?.isActive != true) {
                    syncApkList(context)
                }
            }
        }
    }

    override suspend fun scanApkFiles(
        context: Context,
        files: List<ApkFileItem>,
        callback: suspend (List<String>) -> Boolean
    ) {
        val filePaths = files.map { it.path }
        callback(filePaths)
    }

    /**
     * coroutineScope makes this function wait for any child coroutines started inside it before
     * returning.
     */
    override suspend fun cleanApps(activity: AppCompatActivity, app: AppEntity) {
        kotlinx.coroutines.coroutineScope {
            CoreAppManager.uninstallApp(activity, app.pkgName)
        }
    }

    override suspend fun cleanApkFiles(activity: AppCompatActivity, file: ApkFileItem) {
        CoreAppManager.installApk(activity, "com.antivirusmaster.oneboostcleaner", file.path, file.label ?: "")
    }

    /**
     * The three properties expose the mediators as read-only LiveData so only this class can
     * publish scan states.
     */
    override val appListScanState: LiveData<AppListScanningInfo> get() = appCacheItemsState

    override val cacheScanState: LiveData<CacheMemoryScanningInfo> get() = cachedAppsState

    override val apkScanState: LiveData<ApkFileScanningInfo> get() = apkListState

    override suspend fun fetchScanState(): CacheMemoryScanningInfo {
        // observe the app list
        startCacheScanning()

        // trigger a fresh scan
        val previousState = cachedAppsState.value
        // previousState is captured before this call and compared by reference below, so an older
        // DONE result cannot end the wait before this rescan posts.
        syncListAppCache()

        // wait for the scanning to be done
        var cacheState = cachedAppsState.value
        // Polls every 500 ms with no timeout. Any new DONE state becomes visible here once postValue
        // reaches the main thread, including one from a later syncListAppCache call.
        while (cacheState == null || cacheState === previousState || cacheState.scanningState != ScanningState.DONE) {
            // A cancelled scan posts no result, so waiting on would never end.
            check(cacheSyncJob?.isCancelled != true) { "Cache scan ended without a result" }
            delay(500)
            cacheState = cachedAppsState.value
        }
        return cacheState
    }

    override suspend fun requestCleanup(activity: AppCompatActivity, app: AppEntity) {
        var allSize: Long = 0

        // The timestamp is taken before cleaning starts; syncListAppCache compares it against its
        // five-minute window.
        val item = CleanedTimeItem(0, app.pkgName, System.currentTimeMillis())
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)

        run {
            val packageObj = activity.packageManager
            // The hidden freeStorage method is found by name among the runtime class's declared
            // methods; the loop stops at the first match even when invoking it throws, and errors
            // are only printed.
            for (mm in packageObj::class.java.declaredMethods) {
                if (mm.name == "freeStorage") {
                    try {
                        mm.invoke(packageObj, java.lang.Long.MAX_VALUE, null)
                    } catch (th: Exception) {
                        th.printStackTrace()
                    }
                    break
                }
            }
            try {
                val blockSize = statFs.blockSizeLong
                // Requests the whole data partition's size, e.g. 1,000,000 blocks × 4096 bytes =
                // 4,096,000,000 bytes; any failure in this block is swallowed.
                val totalSize = statFs.blockCountLong * blockSize
                val freeStorageAndNotifyMethod = activity.packageManager::class.java.
                    getMethod("freeStorageAndNotify",
                              java.lang.Long.TYPE,
                              IPackageDataObserver::class.java)

                // A local class so the callback can add to the captured allSize variable.
                class CacheCleanObserver : IPackageDataObserver.Stub() {
                    override fun onRemoveCompleted(packageName: String, succeeded: Boolean) {
                        if (succeeded) {
                            allSize += totalSize
                        }
                    }
                }

                freeStorageAndNotifyMethod.invoke(activity.packageManager, totalSize, CacheCleanObserver())
            } catch (e: Exception) {
            }
        }

        // Clearing through the accessibility service needs both the preference (default true) and
        // granted access.
        val shouldClear = PreferencesHolder.preferences.getBoolean(
            "SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY",
            true
        ) && AppStateHolder.isAccessGranted()

        if (shouldClear) {
            val text = PreferencesHolder.preferences.getString(
                "clear_cache_result_key",
                ""
            ).toString()

            // True unless the stored result is exactly the failure marker, so a missing value also
            // proceeds.
            if (text != "clear_cache_failed_value" || text.isEmpty()) {
                AppLockAccessibilityService.setMode(AppLockAccessibilityService.ServiceMode.CLEAR_CACHE_MEMORY)

                CoreProcessManager.clearCache(
                    activity, 
                    AppProcessInfo(app.pkgName, app.name)
                )
            }
        }

        val fileRoot =
            File(Environment.getExternalStorageDirectory().absolutePath + "/Android/data")

        val sb = StringBuilder()
        sb.append(fileRoot.absolutePath)
        // Template for the app's cache folder: "<root>/Android/data/<package>/cache"; only the chosen
        // app's folder is cleaned.
        sb.append("/%s/cache")

        if (fileRoot.isDirectory) {
            // An unreadable root, or a null from listFiles, is treated as an empty folder.
            val children: Array<File> =
                if (!fileRoot.canRead()) arrayOf<File>() else fileRoot.listFiles() ?: arrayOf()

            // Matches only the entry named exactly after the package, so the body runs at most
            // once.
            for (file in children.filter { it.name == app.pkgName }) {
                val file2 =
                    File(String.format(sb.toString(), *arrayOf<Any>(file.name)))
                var dirSize = 0L
                if (file2.exists()) {
                    if (file2.isDirectory) {
                        // Walks two levels: plain files count their length, and for each subfolder
                        // every child goes through FileCleaner.deleteAndGetSize before the
                        // subfolder itself is deleted.
                        for (file3 in file2.list() ?: arrayOf()) {
                            var file3Size: Long = 0

                            val file4 = File(file2, file3)
                            if (file4.exists()) {
                                if (file4.isDirectory) {
                                    for (file5 in file4.list() ?: arrayOf()) {
                                        file3Size += FileCleaner.deleteAndGetSize(File(file4, file5), false)
                                    }
                                } else {
                                    file3Size += file4.length()
                                }
                                // When an entry cannot be deleted its size counts as zero; e.g. a
                                // subfolder whose children freed 300 bytes but which itself stays
                                // adds 0.
                                if (!file4.delete()) {
                                    file3Size = 0L
                                }
                            }
                            dirSize += file3Size
                        }
                    } else {
                        dirSize += file2.length()
                    }
                    // The same rule applies to the cache folder: if it stays, everything counted
                    // under it is dropped from dirSize.
                    if (!file2.delete()) {
                        dirSize = 0L
                    }
                }
                allSize += dirSize
            }
        }
        // Storing the clean time is what makes the following rescan leave this app out; the
        // non-null assertion throws if the database helper is not set up.
        DatabaseHelper.instance!!.getCleanedTimeDao().insert(CleanedTimeEntity(
            item.id,
            item.pkgName,
            item.time
        ))
        syncListAppCache()
    }

    /**
     * Callbacks from the source fire only while cachedAppsState has active observers, which is why
     * fetchScanState calls syncListAppCache itself instead of relying on this hook.
     */
    override fun startCacheScanning() {
        if (!cacheScanInitialized) {
            cacheScanInitialized = true
            cachedAppsState.addSource(CoreAppManager.getAppListLiveData()) { appList ->
                if (cacheSyncJob?.isActive != true) {
                    syncListAppCache()
                }
            }
        }
    }

    override fun startAppListScanning() {
        if (!appCacheInitialized) {
            appCacheInitialized = true
            appCacheItemsState.addSource(CoreAppManager.getAppListLiveData()) { appList ->
                if (pendingJob?.isActive != true) {
                    syncAppList()
                }
            }
        }
    }

    /**
     * Only read to skip overlapping app-list syncs; syncAppList replaces it without cancelling the
     * earlier job.
     */
    private var pendingJob: Job? = null

    /**
     * Sets the value directly, so it must run on the main thread; the work itself is delegated to
     * SyncAppCoroutine with this scope.
     */
    fun syncAppList() {
        appCacheItemsState.value = AppListScanningInfo(ScanningState.SCANNING)
        pendingJob = coroutineScope.launch { SyncAppCoroutine(this@AppManagerImpl, this).sync() }
    }

    /**
     * Uses postValue, so it may be called from any thread, such as the background coroutine in
     * fetchScanState.
     */
    fun syncListAppCache() {
        cachedAppsState.postValue(CacheMemoryScanningInfo(ScanningState.SCANNING,
        emptyList()))

        cacheSyncJob?.cancel()

        cacheSyncJob = coroutineScope.launch {
            val allApps = ArrayList<AppEntity>()
            val appInfoList = getListInstalledApps()

            // Cancellation is cooperative: these checks stop a superseded job between its loading,
            // filtering and posting steps.
            if (!isActive) return@launch

            val recentCleanedList = ArrayList<CleanedTimeItem>()
            val dao = DatabaseHelper.instance!!.getCleanedTimeDao()
            for (item in dao.getAll()) {
                recentCleanedList.add(CleanedTimeItem(item.id, item.pkgName, item.time))
            }

            // apps cleaned within the last five minutes are skipped
            val recentPackages = HashSet<String>()
            for (item in recentCleanedList) {
                // Strictly under 300000 ms: an app cleaned at time t is skipped at t+200000 and
                // listed again from t+300000.
                if (System.currentTimeMillis() - item.time < 300000) {
                    recentPackages.add(item.pkgName)
                }
            }

            if (!isActive) return@launch

            for (appInfo in appInfoList) {
                if (!recentPackages.contains(appInfo.pkgName)) {
                    val cacheSize = appInfo.cacheSize
                    // Apps with zero or negative cache size are not listed.
                    if (cacheSize > 0) {
                        allApps.add(AppEntity(
                            appInfo.name,
                            appInfo.pkgName,
                            appInfo.size,
                            appInfo.description,
                            cacheSize,
                            appInfo.dateModifier,
                            appInfo.version
                        ))
                    }
                }
            }

            // The final check keeps a cancelled job from overwriting the state posted by the newer
            // scan.
            if (isActive) {
                cachedAppsState.postValue(CacheMemoryScanningInfo(ScanningState.DONE, allApps))
            }
        }
    }

    /**
     * Sets the value directly, so it runs on the main thread; the scan uses the source values
     * present when the job starts.
     */
    fun syncApkList(context: Context) {
        apkListState.value = ApkFileScanningInfo(ScanningState.SCANNING)
        
        apkSyncJob?.cancel()
        
        apkSyncJob = coroutineScope.launch {
            val apkFileList = ArrayList<ApkFileItem>()
            
            ScanManagerHolder.initFileManager()

            val mediaItems = ScanManagerHolder.mFileManagerImpl.resultLiveData.value?.mediaFiles ?: ArrayList()
            // Entries of the app list may be null, so they are checked before use.
            val appInfoList = CoreAppManager.getAppListLiveData().value ?: ArrayList()
            val appLabels = HashSet<String>()
            
            for (appInfo in appInfoList) {
                if (appInfo != null) {
                    appLabels.add(appInfo.pkgName)
                }
            }
            
            // With no media items the job still posts DONE with an empty list.
            if (mediaItems.isNotEmpty()) {
                for (media in mediaItems) {
                    val packageInfo = context.packageManager.getPackageArchiveInfo(
                        media.path,
                        PackageManager.GET_ACTIVITIES
                    )
                    
                    val applicationInfo = packageInfo?.applicationInfo
                    val packageName = packageInfo?.packageName ?: ""
                    val version = packageInfo?.versionName ?: ""
                    
                    // Pointing both source dirs at the archive path lets loadIcon read the icon
                    // from the APK file rather than an installed package.
                    val icon = applicationInfo?.let {
                        it.sourceDir = media.path
                        it.publicSourceDir = media.path
                        it.loadIcon(context.packageManager)
                    }
                    
                    // getPackageInfo throws NameNotFoundException for packages not installed; an
                    // archive that failed to parse has packageName "", which is also reported as
                    // not installed.
                    val isInstalled = try {
                        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        false
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        false
                    }
                    
                    val apkItem = ApkFileItem(
                        packageName,
                        media.size,
                        media.path,
                        icon,
                        media.title,
                        version,
                        isInstalled
                    )
                    
                    apkItem.isSystemApp = appLabels.contains(apkItem.label)
                    apkFileList.add(apkItem)
                }
            }

            if (isActive) {
                apkListState.postValue(ApkFileScanningInfo(ScanningState.DONE, apkFileList))
            }
        }
    }

}
