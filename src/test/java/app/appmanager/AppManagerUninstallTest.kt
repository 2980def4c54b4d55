package app.appmanager

import adgate.AdGate
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.filemanager.FileManagerImpl
import app.imagecache.PreferencesHolder
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.launch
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

/** App manager from the home grid: the uninstall tab lists user apps and uninstalls the checked one. */
@RunWith(RobolectricTestRunner::class)
class AppManagerUninstallTest {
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
        installLauncherApp("com.android.systemtool", "System tool", ApplicationInfo.FLAG_SYSTEM)
        // the app-lock start (CoreAppManagerStartCoroutine) loads the installed apps
        CoreAppManager.scope.launch { CoreAppManager.startCore() }
        idleUntil { CoreAppManager.getAppListLiveData().value.orEmpty().any { it.pkgName == "com.example.notes" } }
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

    @Test
    fun uninstallTabListsUserAppsAndUninstallSendsTheDeleteIntent() {
        // the home grid's action app_manager_navigation starts this activity by its class
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java,
            Intent(app, AppManagerActivity::class.java)).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.app_list_app_manger_rv)
        idleUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.item_app_list_app_name_txt).text.toString()
        }
        assertEquals(listOf("Notes"), names)
        assertTrue(activity.findViewById<TextView>(R.id.app_list_title_txt).text.startsWith("1 Apps"))

        val uninstall = activity.findViewById<TextView>(R.id.app_list_uninstall_btn)
        assertTrue(!uninstall.isEnabled)
        list.getChildAt(0).findViewById<android.view.View>(R.id.item_view).performClick()
        idleUntil { uninstall.isEnabled }
        uninstall.performClick()

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, intent.action)
        assertEquals("package:com.example.notes", intent.dataString)
    }
}
