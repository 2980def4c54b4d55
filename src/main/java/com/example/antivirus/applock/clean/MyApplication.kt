/*
 * Sets up process-wide state each time a process of the app starts. It first finds the current
 * process name, and any process other than the main one only turns on analytics. In the main
 * process it restores cached permission state from shared preferences and builds three Room
 * databases under double-checked locking. It then fills many singleton holders with the
 * application context and manager objects. The app locker, function locker, process monitor and
 * suggestions start on coroutine scopes, so onCreate returns before they finish. Ads are
 * configured last, and the floating ad is limited to this package's activities other than the
 * splash screen.
 */
package com.example.antivirus.applock.clean

import app.accessibility.NodeFinderHolder
import app.accessibility2.SettingsCacheNodeFinder
import app.accessibility.SettingsNodeFinder
import adgate.AdGate
import ads.interstitial.AdsUtils as AdsConfig
import ads.interstitial.AppHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import app.appmanager.AppManagerImpl
import app.appopen.AppOpenAdManager
import app.lock.channel.ActivityDataChannel
import com.example.antivirus.applock.clean.activities.DetectedAppVirusActivity
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.applocker.manager.CoreAppManager
import com.antivirusmaster.oneboostcleaner.R
import com.google.gson.GsonBuilder
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.filemanager.FileManagerImpl
import fenreria.FenreRiaManager as FloatingAdManager
import floatingadconfig.FloatingAdConfig
import app.imagecache.ImageCacheHelper
import app.imagecache.PreferencesHolder
import app.junk.JunkFileCleanerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lock.core.AppLockManagerImpl
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreAppLocker
import app.lock.manager.startCoreAppManager
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.init
import app.lock.manager.start
import app.lock.manager.TopAppObserver
import app.prefs.PrefsHolder
import app.clean.memory.SuggestionFunctions
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.process3.CoreProcessManager
import app.process3.ProcessLifecycleObserver
import app.process3.ProcessMonitorTask
import app.process3.TopPackageLollipopMr1Task
import app.process3.TopPackageLollipopTask
import app.repositories.ScanManagerHolder
import sdk.core.AntiSDK
import app.virusscan.filter.BelriLioImpl
import app.wifi2.ContextHolder
import app.wifi2.UrlMapper
import app.wifi2.WifiEncryptionChecker
import app.wifi2.WifiHelper
import wifinode.WifiNodeFinder
import wifinode.WifiNodeFinderHolder
import app.scan.tasks.WifiScannerState
import java.lang.reflect.InvocationTargetException

class MyApplication : MultiDexApplication() {
    companion object {
        val instance: MyApplication? = null

        private lateinit var _appContext: Context

        init {
            System.currentTimeMillis()
        }

        /**
         * _appContext is lateinit and assigned only in onCreate, so a call before then throws
         * UninitializedPropertyAccessException.
         */
        fun getAppContext(): Context {
            return _appContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        System.currentTimeMillis()
        _appContext = this

        // From API 28 the public Application.getProcessName is used. Earlier versions read
        // ActivityThread.currentProcessName through reflection, and any reflection failure aborts
        // startup wrapped in a RuntimeException.
        val processName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            try {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null) as String
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
        }

        // Secondary processes only set up analytics and stop here.
        if (processName != packageName) {
            val yandexConfig = YandexMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
            YandexMetrica.activate(this, yandexConfig)
            YandexMetrica.enableActivityAutoTracking(this)
            return
        }

        // This has to be assigned before the read below, which goes through
        // PreferencesHolder.preferences.
        val prefs = applicationContext.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        PreferencesHolder.preferences = prefs

        AppStateHolder.appContext = applicationContext

        // A missing key gives the empty default, which leads to a fresh AppPermissions whose
        // states are read from the system.
        val savedJson = PreferencesHolder.preferences
            .getString("APP_PERMISSION_PREFERENCE_KEY", "")
            .toString()

        if (savedJson.isNotEmpty()) {
            AppStateHolder.appPermission = GsonBuilder()
                .create()
                .fromJson(savedJson, AppPermissions::class.java)
        } else {
            val permission = AppPermissions()
            AppStateHolder.appPermission = permission
            permission.refreshStates(AppStateHolder.appContext)
        }

        // Whether restored from JSON or built fresh, the object is compared with the live system
        // state. It is refreshed and saved back only when something changed, so the stored JSON
        // follows the last observed state.
        if (AppStateHolder.appPermission.hasStateChanged(AppStateHolder.appContext)) {
            AppStateHolder.appPermission.refreshStates(AppStateHolder.appContext)
            val json = GsonBuilder().create().toJson(AppStateHolder.appPermission)
            PreferencesHolder.preferences.edit()
                .putString("APP_PERMISSION_PREFERENCE_KEY", json)
                .apply()
        }

        // This is published only after any refresh, so observers first see the current state.
        // onCreate runs on the main thread, which setting LiveData.value requires.
        AppStateHolder.appPermissionLiveData.value = AppStateHolder.appPermission

        val databaseContext = applicationContext
        // The outer check skips the lock once the database exists. The inner check stops a second
        // build when another thread built it while this one waited. With
        // fallbackToDestructiveMigration, a schema version change that has no migration drops and
        // recreates this database's data.
        if (DatabaseHelper.instance == null) {
            synchronized(DatabaseHelper) {
                if (DatabaseHelper.instance == null) {
                    DatabaseHelper.instance = Room.databaseBuilder(
                        databaseContext,
                        DatabaseHelper::class.java,
                        "super_antivirus_db"
                    ).fallbackToDestructiveMigration().build()
                }
            }
        }

        // Suggestions load on the Default dispatcher, and nothing in onCreate waits for them.
        CoroutineScope(Dispatchers.Default).launch {
            SuggestionFunctions.initSuggestions(applicationContext)
        }

        AntiSDK.instance = AntiSDK(this)
        val sdk = AntiSDK.instance
            ?: throw IllegalArgumentException("Must call init on application first")
        // The lookup server is a setting (R.string.vincent_server_url), by default the stand-in on this machine.
        sdk.belriLio.serverUrl = getString(R.string.vincent_server_url)
        // When the SDK reports a virus, the detection screen opens for that app's package name.
        sdk.onVirusInfo = { DetectedAppVirusActivity.start(this, it.packageName) }

        // Unlike the first database, this one has no destructive fallback, so a schema change
        // without a migration makes Room fail when the database is opened.
        if (com.example.applocker.db.DatabaseHelper.instance == null) {
            synchronized(com.example.applocker.db.DatabaseHelper) {
                if (com.example.applocker.db.DatabaseHelper.instance == null) {
                    com.example.applocker.db.DatabaseHelper.instance = Room.databaseBuilder(
                        this,
                        com.example.applocker.db.DatabaseHelper::class.java,
                        "core_app_locker_db"
                    ).build()
                }
            }
        }

        PrefsHolder.preferences =
            getSharedPreferences("app_lock_pref", Context.MODE_PRIVATE)

        AppLockNavigator.appContext = this
        // observeForever has no lifecycle owner, so the screen-state observer stays registered for
        // the life of the process.
        ActivityDataChannel.rawResponses
            .observeForever(AppLockNavigator.screenStateObserver)

        CoreAppManager.appContext = this
        // The top-app observer is set before the manager is launched on its scope.
        CoreAppManager.topAppObserver = TopAppObserver(this)
        CoreAppManager.scope.launch { CoreAppManager.startCoreAppManager() }

        CoreAppLocker.appContext = this
        // The package name is captured here and reused below as CoreFunctionLocker's prefix.
        val packageName1 = packageName
        CoreAppLocker.scope.launch { CoreAppLocker.start() }

        CoreFunctionLocker.appContext = this
        CoreFunctionLocker.prefix = packageName1
        CoreFunctionLocker.scope.launch { CoreFunctionLocker.init() }

        ScanManagerHolder.appContext = this
        ScanManagerHolder.appLockManager = AppLockManagerImpl(this)
        ScanManagerHolder.mFileManagerImpl = FileManagerImpl()
        // Both scan components are built from ScanManagerHolder.appContext, so that field has to
        // be assigned first.
        ScanManagerHolder.scanManager = JunkFileCleanerImpl(
            ScanManagerHolder.appContext
        )
        ScanManagerHolder.scanTarget = AppManagerImpl(
            ScanManagerHolder.appContext.packageName
        )
        ScanManagerHolder.autoScanVirusManager = BelriLioImpl()
        // This runs only after every ScanManagerHolder field above has been set.
        ScanManagerHolder.initFileManager()

        // The flag limits this block to one run per process, so the scan-results receiver is
        // registered only once.
        if (!WifiScannerState.initialized) {
            WifiScannerState.initialized = true
            WifiScannerState.appContext = applicationContext

            UrlMapper.appContext = this

            val filter = IntentFilter()
            filter.addAction("android.net.wifi.SCAN_RESULTS")
            // From here on the receiver gets Wi-Fi scan-result broadcasts for the rest of the
            // process.
            WifiScannerState.appContext.registerReceiver(
                WifiEncryptionChecker.scanResultsReceiver,
                filter
            )
            WifiEncryptionChecker.wifiManager = WifiScannerState.appContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            WifiHelper.wifiManager = WifiScannerState.appContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            ContextHolder.context = WifiScannerState.appContext.applicationContext

            val wm = WifiScannerState.appContext.applicationContext
                .getSystemService(WIFI_SERVICE) as WifiManager
        }

        CoreProcessManager.appContext = this
        // The top-package task is chosen by API level: 22 and above get the MR1 variant, and older
        // versions get the plain Lollipop one.
        if (Build.VERSION.SDK_INT >= 22) {
            TopPackageLollipopMr1Task(this)
        } else {
            TopPackageLollipopTask(this)
        }

        packageManager
        // Process monitoring runs on the observer's scope and does not block startup.
        ProcessLifecycleObserver.scope.launch { ProcessMonitorTask().run() }

        // Three node finders are installed for the settings, cached-settings and Wi-Fi lookups.
        NodeFinderHolder.finder = SettingsNodeFinder(this)
        app.accessibility2.NodeFinderHolder.nodeFinder = SettingsCacheNodeFinder(this)
        WifiNodeFinderHolder.finder = WifiNodeFinder(this)

        // This third database uses the same double-checked build as the first two and, like the
        // second, has no destructive fallback.
        if (com.example.processmanager.db.DatabaseHelper.instance == null) {
            synchronized(com.example.processmanager.db.DatabaseHelper) {
                if (com.example.processmanager.db.DatabaseHelper.instance == null) {
                    com.example.processmanager.db.DatabaseHelper.instance = Room.databaseBuilder(
                        this,
                        com.example.processmanager.db.DatabaseHelper::class.java,
                        "core_boostengine_db"
                    ).build()
                }
            }
        }

        ImageCacheHelper.appContext = applicationContext
        // The folders are created only after the context they depend on is set.
        ImageCacheHelper.ensureFolders()

        AppHolder.application = this

        AppOpenAdManager.instance = AppOpenAdManager(this, "YOUR_APP_OPEN_AD_ID")

        // This is the screen height in dp less a fixed 420 dp. For example, 2400 px at density 3.0
        // gives 800 − 420 = 380. A screen shorter than 420 dp gives a negative value.
        val availableHeightDp =
            resources.displayMetrics.heightPixels /
                    resources.displayMetrics.density - 420f

        // Collects declared activities whose class names start with this app's package prefix,
        // skipping any ending in SplashActivity, and loads each class. A null activities array
        // yields an empty list, and a listed class that cannot be loaded makes Class.forName
        // throw.
        val splitActivities = packageManager
            .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            .activities
            ?.filter {
                it.name.startsWith("com.example.antivirus.applock.clean") &&
                        !it.name.endsWith("SplashActivity")
            }
            ?.map { Class.forName(it.name).asSubclass(Activity::class.java) }
            ?: emptyList()

        // The offset is stored on the shared enum constant itself.
        val splitConfig = FloatingAdConfig()
        val position = FloatingAdConfig.Position.RIGHT
        position.offset = availableHeightDp
        splitConfig.position = position

        // This is created only after the activity list and config are ready, since both are passed
        // in.
        FloatingAdManager.instance =
            FloatingAdManager(this, "YOUR_FLOATING_AD_APP_ID", splitActivities, splitConfig)
        // The instance is stored in AdGate.instance before debug mode is switched on through the
        // local reference, which points to the same object.
        val adGate = AdGate(this)
        AdGate.instance = adGate
        AdsConfig.isBannerEnabled = true
        adGate.debugEnabled = true
        // instance is nullable, hence the safe call, even though it was assigned above.
        AppOpenAdManager.instance?.enabled = true
        FloatingAdManager.instance.supportAd = true
    }
}
