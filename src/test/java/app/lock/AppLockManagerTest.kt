package app.lock

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import app.database.IntruderEntity
import app.imagecache.ImageCacheHelper
import app.imagecache.ImageFolder
import app.model.IntruderItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.imagecache.PreferencesHolder
import app.lock.channel.ActivityDataChannel
import app.lock.core.AppLockManagerImpl
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreAppLocker
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.TopAppObserver
import app.lock.manager.init
import app.model.AppLockSetting
import app.permission.AppStateHolder
import app.prefs.PrefsHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.applocker.applockui.screens.AppLockUIActivity
import com.example.applocker.applockui.screens.ui.pin.PinLockView
import com.example.applocker.manager.CoreAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppLockManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locked = "com.example.locked"
    private lateinit var manager: AppLockManagerImpl

    /** The parts of MyApplication.onCreate the lock and the intruder list use. */
    @Before
    fun start() {
        PreferencesHolder.preferences = app.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        AppStateHolder.appContext = app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppStateHolder.appPermission.refreshStates(app)
        DatabaseHelper.instance = Room.databaseBuilder(app, DatabaseHelper::class.java, "super_antivirus_db")
            .allowMainThreadQueries().build()
        com.example.applocker.db.DatabaseHelper.instance =
            Room.databaseBuilder(app, com.example.applocker.db.DatabaseHelper::class.java, "core_app_locker_db").build()
        PrefsHolder.preferences = app.getSharedPreferences("app_lock_pref", Context.MODE_PRIVATE)
        AppLockNavigator.appContext = app
        ActivityDataChannel.rawResponses.observeForever(AppLockNavigator.screenStateObserver)
        CoreAppManager.appContext = app
        CoreAppManager.topAppObserver = TopAppObserver(app)
        CoreAppLocker.appContext = app
        CoreFunctionLocker.appContext = app
        CoreFunctionLocker.prefix = app.packageName
        CoreFunctionLocker.init()
        ImageCacheHelper.appContext = app
        manager = AppLockManagerImpl(app)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        PrefsHolder.preferences.edit().putString("APP_LOCK_PASSWORD_KEY", "1234")
            .putBoolean("IS_LOCK_APP_BY_PATTERN", false).putBoolean("IS_FINGERPRINT_ENABLE", false).commit()
        idle()
    }

    @After
    fun stop() {
        manager.release()
    }

    private fun idle() = repeat(5) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    private fun typeWrongPin(activity: AppLockUIActivity) {
        val pad = activity.findViewById<PinLockView>(R.id.login_pin_password_pin_lock_view)
        pad.measure(1080, 1920)
        pad.layout(0, 0, 1080, 1920)
        repeat(4) {
            (0 until pad.childCount).map { pad.getChildAt(it).findViewById<TextView>(R.id.layout_number_item_btn) }
                .first { it != null && it.text == "9" }.performClick()
        }
        repeat(10) { idle() }
    }

    private fun storedIntruders(): List<IntruderEntity> {
        var rows: List<IntruderEntity> = emptyList()
        val live = DatabaseHelper.instance!!.getIntruderDao().findAll()
        live.observeForever { rows = it }
        repeat(10) { if (rows.isEmpty()) idle() }
        return rows
    }

    @Test
    fun thirdWrongPasswordTakesAnIntruderSelfie() {
        manager.setSortOrder(AppLockSetting(autoIntruderSelfie = true, intruderMaxRetryTime = 3))
        CoreAppManager.topAppObserver.topPackageName = locked
        AppLockUIActivity.topAppPackageName = locked
        val intent = Intent(app, AppLockUIActivity::class.java)
            .putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION")
            .putExtra("CORRECT_PASSWORD_KEY", "1234")
            .putExtra("PACKAGE_NAME_KEY", locked)
        val activity = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()

        typeWrongPin(activity)
        typeWrongPin(activity)
        assertTrue(storedIntruders().isEmpty())
        typeWrongPin(activity)

        val rows = storedIntruders()
        assertEquals(1, rows.size)
        assertEquals(locked, rows[0].pkgName)
        val photo = File(rows[0].image)
        assertTrue(photo.exists())
        assertEquals(File(app.getExternalFilesDir("Image"), "intruders"), photo.parentFile)
    }

    @Test
    fun intruderPhotosAreDeletedOneByOneOrAll() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = locked
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = locked }
        })
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = locked; name = "$locked.Main" }
        })
        CoreAppManager.scope.launch { CoreAppManager.startCore() }
        repeat(20) { if (CoreAppManager.getAppInfo(locked) == null) idle() }
        ImageCacheHelper.ensureFolders()
        val photos = listOf(1000L, 2000L).map { time ->
            File(ImageCacheHelper.getFolderPath(ImageFolder.INTRUDER), "$time.jpg").also { it.writeBytes(ByteArray(1)) }
                .also { runBlocking { DatabaseHelper.instance!!.getIntruderDao().insert(IntruderEntity(null, locked, it.path, time)) } }
        }
        var shown: List<IntruderItem> = emptyList()
        manager.groups.observeForever { shown = it }
        idle()
        assertEquals(2, shown.size)

        runBlocking { manager.removeGroup(shown.first { it.time == 2000L }) }
        idle()
        assertEquals(listOf(1000L), shown.map { it.time })

        runBlocking { manager.refreshAll() }
        idle()
        assertTrue(shown.isEmpty())
        assertFalse(photos[0].exists())
    }

    @Test
    fun savedSettingsReachTheLockEngine() {
        manager.setSortOrder(AppLockSetting(patternVisible = true, isFingerprintEnable = false,
            appLockMode = com.example.antivirus.applock.clean.AppLockMode.LOCK_AFTER_APP_CLOSED))
        manager.setSortOrder(AppLockSetting(patternVisible = false, isFingerprintEnable = true,
            appLockMode = com.example.antivirus.applock.clean.AppLockMode.LOCK_AFTER_SCREEN_OFF))

        assertEquals("LOCK_AFTER_SCREEN_OFF", PrefsHolder.preferences.getString("LOCK_TIME_KEY", ""))
        assertFalse(PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY", true))
        assertTrue(PrefsHolder.preferences.getBoolean("IS_FINGERPRINT_ENABLE", false))
        val reopened = AppLockManagerImpl(app)
        assertTrue(reopened.setting.isFingerprintEnable)
        reopened.release()
    }
}
