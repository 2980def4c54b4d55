package com.example.applocker.manager

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lock.manager.AppInfo
import app.lock.manager.TopAppObserver
import app.lock.manager.notifyListAppInfoChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Installed-app cache of the app-lock engine: keeps the launchable apps of the device in
 * listAppInfo, republishes them through listAppInfoLiveData when a package is added or removed,
 * and holds the foreground-app observer.
 */
object CoreAppManager {
    @JvmField
    val instance = this

    lateinit var appContext: Context
    lateinit var topAppObserver: TopAppObserver
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val listAppInfo = ArrayList<AppInfo>()
    val listAppInfoLiveData = MutableLiveData<List<AppInfo>>()
    private val loadLock = Mutex()
    private var loaded = false

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scope.launch { reload() }
        }
    }

    suspend fun startCore() {
        reload()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        }
        withContext(Dispatchers.Main) { appContext.registerReceiver(packageReceiver, filter) }
    }

    private suspend fun reload() = loadLock.withLock {
        val apps = withContext(Dispatchers.IO) { queryInstalledApps() }
        synchronized(listAppInfo) {
            listAppInfo.clear()
            listAppInfo.addAll(apps)
        }
        loaded = true
        notifyListAppInfoChanged()
    }

    /** Apps with a launcher entry, this app included; label and version from the package manager. */
    private fun queryInstalledApps(): List<AppInfo> {
        val pm = appContext.packageManager
        val launchable = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0
        ).map { it.activityInfo.packageName }.toSet()
        return pm.getInstalledApplications(0).filter { it.packageName in launchable }.map { ai ->
            val pi = try { pm.getPackageInfo(ai.packageName, 0) } catch (e: Exception) { null }
            AppInfo(
                pkgName = ai.packageName,
                name = ai.loadLabel(pm).toString(),
                description = ai.sourceDir ?: "",
                isSystem = ai.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                dateModifier = pi?.lastUpdateTime ?: 0,
                version = pi?.versionName ?: ""
            )
        }
    }

    suspend fun getInstalledApps(): List<AppInfo> {
        if (!loaded) reload()
        return synchronized(listAppInfo) { ArrayList(listAppInfo) }
    }

    suspend fun getAppList(): List<AppInfo> = getInstalledApps()

    suspend fun getAppInfos(): List<AppInfo> = getInstalledApps()

    fun getInstalledAppsLive(): LiveData<List<AppInfo>> = listAppInfoLiveData

    fun getAppListLiveData(): LiveData<List<AppInfo>> = listAppInfoLiveData

    fun getAppInfoLive(): LiveData<List<AppInfo>> = listAppInfoLiveData

    fun getAllApps(): LiveData<List<AppInfo>> = listAppInfoLiveData

    fun getAllAppsLive(): LiveData<List<AppInfo>> = listAppInfoLiveData

    fun appInfos(): LiveData<List<AppInfo>> = listAppInfoLiveData

    /** The cached entry of a package, or null when it is not installed (or has no launcher entry). */
    fun getAppInfo(pkgName: String): AppInfo? =
        synchronized(listAppInfo) { listAppInfo.firstOrNull { it.pkgName == pkgName } }

    /** Fills size, cacheSize and dataSize of each app; left at 0 where storage stats are not readable. */
    suspend fun fillAppSizes(apps: List<AppInfo>) = withContext(Dispatchers.IO) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return@withContext
        val ssm = appContext.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        for (app in apps) {
            try {
                val stats = ssm.queryStatsForPackage(
                    android.os.storage.StorageManager.UUID_DEFAULT, app.pkgName, Process.myUserHandle()
                )
                app.cacheSize = stats.cacheBytes
                app.dataSize = stats.dataBytes
                app.size = stats.appBytes + stats.dataBytes
            } catch (e: Exception) {
            }
        }
    }

    suspend fun loadAppSizes(apps: List<AppInfo>) = fillAppSizes(apps)

    fun uninstallApp(activity: Activity, pkgName: String) {
        activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkgName")))
    }

    /** Opens the system page of the package, where the user can force-stop it. */
    fun stopAppProcess(activity: Activity, pkgName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$pkgName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /** Starts the system installer for the APK at path, shared through the FileProvider of authority. */
    fun installApk(activity: Activity, authority: String, path: String, label: String) {
        val uri = FileProvider.getUriForFile(activity, authority, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, label))
    }
}
