package app.appmanager

import adgate.AdGate
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.FileObserver
import app.filemanager.FileObserverRegistry
import app.filemanager.RecursiveFileObserverApi29
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.accessibility.NodeFinderHolder
import app.accessibility.SettingsNodeFinder
import app.accessibility2.SettingsCacheNodeFinder
import app.accessibility2.NodeFinderHolder as CacheNodeFinderHolder
import app.permission.AppStateHolder
import app.process3.CoreProcessManager
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.util.ReflectionHelpers
import sdk.core.awaitStarted
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.apklist.ApkListAdapter
import app.filemanager.FileManagerImpl
import app.imagecache.PreferencesHolder
import app.repositories.ScanManagerHolder
import app.repositories.ScanningState
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AppCompatActivity
import app.database.CleanedTimeEntity
import app.model.AppEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.idleUntil

/** App manager from the home grid: uninstall, APK files and app cache tabs. */
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.inMemoryDatabaseBuilder(app, DatabaseHelper::class.java).allowMainThreadQueries().build()
        // what MyApplication hands the managers at start
        PreferencesHolder.preferences = app.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        ScanManagerHolder.appContext = app
        ScanManagerHolder.mFileManagerImpl = FileManagerImpl()
        CoreAppManager.appContext = app
        AdGate.instance = AdGate(app)
        installLauncherApp("com.example.notes", "Notes", ApplicationInfo.FLAG_INSTALLED)
        installLauncherApp("com.example.maps", "Maps", ApplicationInfo.FLAG_INSTALLED)
        installLauncherApp("com.android.systemtool", "System tool", ApplicationInfo.FLAG_SYSTEM)
        // what StorageStatsManager reports for the two user apps (app size, cache)
        setSizes("com.example.notes", 4L * 1024 * 1024, 1536L)
        setSizes("com.example.maps", 2L * 1024 * 1024, 3L * 1024 * 1024)
        // the app-lock start (CoreAppManagerStartCoroutine) loads the installed apps
        CoreAppManager.scope.launch { CoreAppManager.startCore() }
        idleUntil { CoreAppManager.getAppListLiveData().value.orEmpty().count { it.pkgName.startsWith("com.example.") } == 2 }
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
        AdGate.instance = null
    }

    private fun installLauncherApp(pkg: String, label: String, flags: Int) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                this.flags = flags
            }
        })
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun setSizes(pkg: String, appBytes: Long, cacheBytes: Long) {
        val stats = ReflectionHelpers.callConstructor(StorageStats::class.java)
        ReflectionHelpers.setField(stats, "codeBytes", appBytes)
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes)
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
    }

    private fun rows(list: RecyclerView, nameId: Int) =
        (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(nameId).text.toString() }

    /** MediaStore's Files table as the device would answer it: the APK files still on storage. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
            if (uri.path.orEmpty().contains("file")) apks.filter { it.exists() }.forEachIndexed { i, apk ->
                cursor.addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.DATA -> apk.path
                        MediaStore.MediaColumns.DATE_MODIFIED -> 1_700_000_000L
                        MediaStore.MediaColumns.SIZE -> apk.length()
                        else -> null
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val apks: List<File> get() = listOf("notes.apk", "game.apk").map { File(Environment.getExternalStorageDirectory(), "Download/$it") }
    }

    @Test
    fun apkFilesTabGroupsInstalledAndNotInstalledInstallsAndDeletes() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        apks.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(2048)) }
        // what the archives hold: Notes (installed) and a game that is not
        listOf("com.example.notes" to "1.0", "com.example.game" to "2.0").forEachIndexed { i, (pkg, version) ->
            shadowOf(app.packageManager).setPackageArchiveInfo(apks[i].path, PackageInfo().apply {
                packageName = pkg
                versionName = version
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            })
        }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // the device's shared storage, mounted, which MediaStore lists as its primary volume
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        // MyApplication's start: the file manager watches storage and scans it once
        ScanManagerHolder.initFileManager()

        val activity = Robolectric.buildActivity(AppManagerActivity::class.java,
            Intent(app, AppManagerActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.appmanger_apk_file_btn).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.apk_list_apk_list_rv)
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.item_header_apk_list_type_txt) ?: it.findViewById(R.id.item_apk_list_app_name_txt)).text.toString()
        }
        idleUntil { list.childCount == 4 }
        assertEquals(listOf("Installed", "notes.apk", "Not installed", "game.apk"), shown())
        // each listed entry carries its file's size
        assertEquals(listOf(2048L, 2048L), (list.adapter as ApkListAdapter).currentList.mapNotNull { it.apkEntity?.size })

        // install the game: the system installer is offered its file through the FileProvider
        val game = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_apk_list_app_name_txt)?.text == "game.apk" }
        game.findViewById<View>(R.id.item_view).performClick()
        val install = activity.findViewById<TextView>(R.id.apk_list_install_btn)
        idleUntil { install.isEnabled }
        install.performClick()
        val chooser = shadowOf(activity).awaitStarted { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/vnd.android.package-archive", view.type)
        assertTrue(view.data.toString().endsWith("game.apk"))

        // delete it: confirm in the dialog, the file is gone and the list, rescanned, drops it
        activity.findViewById<View>(R.id.apk_list_clean_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_apk_file_delete_txt).performClick()
        idleUntil { !apks[1].exists() }
        assertTrue(!apks[1].exists() && apks[0].exists())
        // the storage observer's notice of the change
        FileObserverRegistry.listeners.toList().forEach { it.onFileChanged(apks[1].path) }
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Installed", "notes.apk"), shown())
    }

    @Test
    fun uninstallTabListsUserAppsSortsAndUninstallsTheChecked() {
        // the home grid's action app_manager_navigation starts this activity by its class
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java,
            Intent(app, AppManagerActivity::class.java)).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.app_list_app_manger_rv)
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.item_app_list_app_name_txt).text.toString() to
                it.findViewById<TextView>(R.id.item_app_list_app_size_txt).text.toString()
        }
        idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // largest first, then by name
        assertEquals(listOf("Notes" to "4.00 MB", "Maps" to "2.00 MB"), shown())
        assertTrue(activity.findViewById<TextView>(R.id.app_list_title_txt).text.startsWith("2 Apps"))
        activity.findViewById<View>(R.id.app_list_name_sort_txt).performClick()
        idleUntil { shown().first().first == "Maps" }
        assertEquals(listOf("Maps", "Notes"), shown().map { it.first })

        val uninstall = activity.findViewById<TextView>(R.id.app_list_uninstall_btn)
        assertTrue(!uninstall.isEnabled)
        rows(list, R.id.item_app_list_app_name_txt).values.forEach { it.findViewById<View>(R.id.item_view).performClick() }
        idleUntil { uninstall.isEnabled }
        uninstall.performClick()

        // one uninstall request for each checked app
        val first = shadowOf(activity).awaitStarted { it.action == Intent.ACTION_DELETE }
        val second = shadowOf(activity).awaitStarted { it.action == Intent.ACTION_DELETE }
        assertEquals(setOf("package:com.example.maps", "package:com.example.notes"), setOf(first.dataString, second.dataString))
    }

    private fun node(id: String? = null, text: String? = null, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = id
            this.text = text
            isEnabled = true
            isClickable = true
            children.forEach { Shadow.extract<ShadowAccessibilityNodeInfo>(this).addChild(it) }
        }

    @Test
    fun appCacheTabListsCachesAndCleansTheCheckedAppThroughSettings() {
        // accessibility service on, as MyApplication's start reads it
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${AppLockAccessibilityService::class.java.name}")
        AppStateHolder.appContext = app
        AppStateHolder.refreshPermissions()
        NodeFinderHolder.finder = SettingsNodeFinder(app)
        CacheNodeFinderHolder.nodeFinder = SettingsCacheNodeFinder(app)
        CoreProcessManager.appContext = app
        val service = Robolectric.setupService(AppLockAccessibilityService::class.java)

        val activity = Robolectric.buildActivity(AppManagerActivity::class.java,
            Intent(app, AppManagerActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.appmanger_app_cache_btn).performClick()

        // the apps with their cache sizes, largest first
        val list = activity.findViewById<RecyclerView>(R.id.cache_memory_list_cache_rv)
        idleUntil { list.childCount == 2 }
        val sizes = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.item_app_cache_app_name_txt).text.toString() to
                it.findViewById<TextView>(R.id.item_app_cache_app_cache_size_txt).text.toString()
        }
        assertEquals(listOf("Maps" to "3.0 MB", "Notes" to "1.5 KB"), sizes)
        assertEquals("3.0", activity.findViewById<TextView>(R.id.cache_memory_total_cache_size_txt).text.toString())

        val clean = activity.findViewById<TextView>(R.id.cache_memory_release_btn)
        assertTrue(!clean.isEnabled)
        rows(list, R.id.item_app_cache_app_name_txt).getValue("Notes").findViewById<View>(R.id.item_view).performClick()
        idleUntil { clean.isEnabled }
        assertEquals("Clean (1.5 KB)", clean.text.toString())
        clean.performClick()

        // the cleaning screen opens Notes' app details; the service presses Clear cache there
        val details = shadowOf(activity).awaitStarted { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:com.example.notes", details.dataString)
        val clearCache = node("com.android.settings:id/clear_cache_button", "Clear cache")
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            className = "com.android.settings.applications.InstalledAppDetails"
            Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(node(null, null, clearCache))
        })
        assertTrue(Shadow.extract<ShadowAccessibilityNodeInfo>(clearCache).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK))

        // all checked apps done: the suggestion screen follows, Notes is stored as cleaned and the
        // list, rescanned, leaves it out
        val suggestion = shadowOf(activity).awaitStarted { it.component?.className?.endsWith(".SuggestionActivity") == true }
        assertEquals(2, suggestion.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertEquals(listOf("com.example.notes"), DatabaseHelper.instance!!.getCleanedTimeDao().getAll().map { it.pkgName })
        idleUntil { activity.findViewById<RecyclerView>(R.id.cache_memory_list_cache_rv)?.childCount == 1 }
        assertEquals(setOf("Maps"), rows(activity.findViewById(R.id.cache_memory_list_cache_rv), R.id.item_app_cache_app_name_txt).keys)
    }

    @Test
    fun eachAutoCleanRunScansTheCachesAfresh() {
        val manager = ScanManagerHolder.createScanTarget() as AppManagerImpl
        // the scheduled auto clean, run twice on the main thread; Notes is cleaned in between
        fun fetch(): List<String> {
            var apps: List<String>? = null
            CoreAppManager.scope.launch(kotlinx.coroutines.Dispatchers.Main) { apps = manager.fetchScanState().listCacheApps.map { it.pkgName } }
            idleUntil { apps != null }
            return apps!!
        }
        assertEquals(setOf("com.example.notes", "com.example.maps"), fetch().toSet())
        runBlocking { DatabaseHelper.instance!!.getCleanedTimeDao().insert(CleanedTimeEntity(0, "com.example.notes", System.currentTimeMillis())) }
        assertEquals(listOf("com.example.maps"), fetch())
    }

    @Test
    fun cacheRulesRecentlyCleanedAppsHiddenAndWithoutAccessibilityOnlyTheCacheFolderGoes() {
        // accessibility service off, as the device reports it
        AppStateHolder.appContext = app
        AppStateHolder.refreshPermissions()
        val manager = ScanManagerHolder.createScanTarget() as AppManagerImpl
        val now = System.currentTimeMillis()
        runBlocking {
            // cleaned 2 minutes ago: left out for five minutes; 6 minutes ago: listed again
            DatabaseHelper.instance!!.getCleanedTimeDao().insert(CleanedTimeEntity(0, "com.example.notes", now - 120_000))
            DatabaseHelper.instance!!.getCleanedTimeDao().insert(CleanedTimeEntity(0, "com.example.maps", now - 360_000))
        }
        manager.cacheScanState.observeForever { }
        manager.startCacheScanning()
        idleUntil { manager.cacheScanState.value?.scanningState == ScanningState.DONE }
        assertEquals(listOf("com.example.maps"), manager.cacheScanState.value!!.listCacheApps.map { it.pkgName })

        // accessibility off: no Settings screen; the app's own cache folder on shared storage is emptied
        val cache = File(Environment.getExternalStorageDirectory(), "Android/data/com.example.maps/cache")
        File(cache, "img/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val other = File(Environment.getExternalStorageDirectory(), "Android/data/com.example.notes/cache/b.bin")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var done = false
        CoreAppManager.scope.launch(kotlinx.coroutines.Dispatchers.Main) {
            manager.requestCleanup(activity, AppEntity("Maps", "com.example.maps", 0, ""))
            done = true
        }
        idleUntil { done }
        assertTrue(!cache.exists() && other.exists())
        assertTrue(shadowOf(activity).nextStartedActivityForResult == null)
        assertTrue(DatabaseHelper.instance!!.getCleanedTimeDao().getAll().any { it.pkgName == "com.example.maps" && it.time >= now })
    }

    /** Deleting a watched folder ends its watch only, not that of a folder whose name begins alike. */
    @Test
    fun deletingAFolderKeepsWatchingASiblingWithALongerName() {
        val root = Environment.getExternalStorageDirectory()
        val sibling = File(root, "Music2").apply { mkdirs() }
        val deleted = File(root, "Music").apply { mkdirs() }
        val observer = RecursiveFileObserverApi29(root, app)
        observer.startWatching()
        deleted.delete()
        // a directory's delete event carries inotify's IN_ISDIR bit
        observer.onEvent(FileObserver.DELETE or 0x40000000, deleted.absolutePath)
        val watched = observer.observers.map { it.path }
        observer.stopWatching()
        assertTrue(sibling.absolutePath in watched)
    }
}
