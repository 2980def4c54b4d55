package app.process3

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.AudioManager
import androidx.room.Room
import app.process.ProcessInfoEntity
import app.process2.AppProcessInfo
import com.example.processmanager.db.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import processmanager.boost.BoostEngineStore

/** Running-app list, the core_boostengine_db record and the keep-alive rules. */
@RunWith(RobolectricTestRunner::class)
class ProcessManagerRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // as MyApplication builds it
        DatabaseHelper.instance = Room.databaseBuilder(context, DatabaseHelper::class.java, "core_boostengine_db").build()
        CoreProcessManager.appContext = context
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun install(pkg: String, label: String, launchable: Boolean = true, flags: Int = 0, home: Boolean = false) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                this.flags = flags
            }
        }
        val spm = shadowOf(context.packageManager)
        spm.installPackage(info)
        val activity = ComponentName(pkg, "$pkg.Main")
        if (launchable) {
            spm.addActivityIfNotPresent(activity)
            spm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        if (home) {
            spm.addActivityIfNotPresent(activity)
            spm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) })
        }
    }

    @Test
    fun runningListHoldsLaunchableUserAppsOnly() = runBlocking {
        install("com.example.game", "Game")
        install("com.example.widgetonly", "Widget", launchable = false)
        install("com.example.systemtool", "Tool", flags = ApplicationInfo.FLAG_SYSTEM)
        install("com.example.stopped", "Stopped", flags = ApplicationInfo.FLAG_STOPPED)

        val list = CoreProcessManager.getRunningProcessManager()

        // this app itself is a launchable user app too, marked as the owner
        assertEquals(listOf(AppProcessInfo("com.example.game", "Game")), list.filterNot { it.isOwnerApp })
    }

    @Test
    fun boostEngineStoreReadsWhatWasStored() = runBlocking {
        val dao = DatabaseHelper.instance!!.processInfoDao()
        assertEquals(ProcessInfoEntity("com.example.new", false, Long.MAX_VALUE), BoostEngineStore.getOrNew("com.example.new"))

        dao.insert(ProcessInfoEntity("com.example.chat", false, System.currentTimeMillis() - 60_000))
        dao.insert(ProcessInfoEntity("com.example.old", false, System.currentTimeMillis() - 6 * 60_000))
        dao.insert(ProcessInfoEntity("com.example.gone", true, Long.MAX_VALUE))
        // the same package again replaces its row
        dao.insert(ProcessInfoEntity("com.example.gone", true, Long.MAX_VALUE))

        assertTrue(ProcessLifecycleObserver.isRecentApp("com.example.chat"))
        assertFalse(ProcessLifecycleObserver.isRecentApp("com.example.old"))
        assertFalse(ProcessLifecycleObserver.isRecentApp("com.example.gone"))
        assertFalse(ProcessLifecycleObserver.isRecentApp("com.example.new"))
    }

    @Test
    fun keepAliveRules() = runBlocking {
        install("com.example.launcher", "Launcher", home = true)
        DatabaseHelper.instance!!.processInfoDao()
            .insert(ProcessInfoEntity("com.example.recent", false, System.currentTimeMillis() - 1000))

        fun app(pkg: String, sys: Boolean = false) = AppProcessInfo(pkg, pkg, isSysApp = sys)
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.example.anything", sys = true)))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.whatsapp")))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.example.recent")))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.example.deskclock")))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.example.AlarmPro")))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, app("com.example.launcher")))
        assertFalse(KeepAliveSuggestion.isKeepAlive(context, app("com.example.game")))
    }

    @Test
    fun whileMusicPlaysFromAMusicServiceAppsAreKeptAlive() = runBlocking {
        shadowOf(context.getSystemService(AudioManager::class.java)).setIsMusicActive(true)
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName("com.example.player", "com.example.player.MusicService") }
        ))
        assertTrue(KeepAliveSuggestion.isKeepAlive(context, AppProcessInfo("com.example.game", "com.example.game")))
    }
}
