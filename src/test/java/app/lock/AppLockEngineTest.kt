package app.lock

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import app.lock.channel.ActivityDataChannel
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.LoginResultResponse
import app.lock.manager.AppInfo
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreAppLocker
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.FunctionInfo
import app.lock.manager.ScreenOffReceiver
import app.lock.manager.TOP_APP_THRESHOLD
import app.lock.manager.TopAppObserver
import app.lock.manager.init
import app.lock.manager.lock
import app.lock.manager.start
import app.lock.manager.startCoreAppManager
import app.lock.manager.topAppChanged
import app.prefs.PrefsHolder
import applock.db.ops.AppLockDBFunctions
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.AppLockMode
import com.example.applocker.applockui.screens.AppLockUIActivity
import com.example.applocker.applockui.screens.ui.pin.PinLockView
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppLockEngineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locked = "com.example.locked"

    /** Engine start as MyApplication.onCreate does it (app-lock DB, app_lock_pref, channel, managers). */
    @Before
    fun startEngine() {
        DatabaseHelper.instance = Room.databaseBuilder(app, DatabaseHelper::class.java, "core_app_locker_db")
            .allowMainThreadQueries().build()
        PrefsHolder.preferences = app.getSharedPreferences("app_lock_pref", Context.MODE_PRIVATE)
        AppLockNavigator.appContext = app
        ActivityDataChannel.rawResponses.observeForever(AppLockNavigator.screenStateObserver)
        CoreAppManager.appContext = app
        CoreAppManager.topAppObserver = TopAppObserver(app)
        CoreAppManager.scope.launch { CoreAppManager.startCoreAppManager() }
        CoreAppLocker.appContext = app
        CoreAppLocker.initialized = false
        CoreAppLocker.unlockedPackages.clear()
        CoreAppLocker.currentPackage = ""
        CoreAppLocker.scope.launch { CoreAppLocker.start() }
        CoreFunctionLocker.appContext = app
        CoreFunctionLocker.prefix = app.packageName
        CoreFunctionLocker.init()
        idle()
    }

    private fun idle() {
        repeat(5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The password and mode chosen on the set-password screen, as the lock activity posts them. */
    private fun choosePassword(password: String, pattern: Boolean) {
        ActivityDataChannel.postResponse(ChangePasswordResponse(CoreAppLocker.APP_LOCKER_PACKET, password, pattern))
        PrefsHolder.preferences.edit().putBoolean("ENABLE_APP_LOCK_KEY", true)
            .putBoolean("IS_FINGERPRINT_ENABLE", false).commit()
        idle()
    }

    private fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun lockedAppInForegroundOpensLockScreen() {
        choosePassword("1234", false)
        runBlocking { AppLockDBFunctions.lock(AppInfo(locked, "Locked", "")) }
        val usm = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usm).addEvent(locked, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)

        var intent: Intent? = null
        repeat(20) {
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idleFor(TOP_APP_THRESHOLD, TimeUnit.MILLISECONDS)
                idle()
                intent = nextStartedActivity()
            }
        }

        assertEquals(AppLockUIActivity::class.java.name, intent!!.component!!.className)
        assertEquals("LOGIN_ACTION", intent!!.getStringExtra("FUNCTION_ACTION_KEY"))
        assertEquals(locked, intent!!.getStringExtra("PACKAGE_NAME_KEY"))
        assertEquals("1234", intent!!.getStringExtra("CORRECT_PASSWORD_KEY"))
    }

    @Test
    fun installedAppsAreCachedAndRefreshedWhenAPackageIsAdded() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        fun install(pkg: String) {
            val info = android.content.pm.PackageInfo().apply {
                packageName = pkg
                versionName = "2.0"
                applicationInfo = android.content.pm.ApplicationInfo().apply {
                    packageName = pkg; name = pkg; sourceDir = java.io.File(app.cacheDir, "$pkg.apk").apply { writeText(pkg) }.path
                }
            }
            shadowOf(app.packageManager).installPackage(info)
            shadowOf(app.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
        }
        install("com.example.notes")
        CoreAppManager.scope.launch { CoreAppManager.startCore() }
        repeat(20) { if (CoreAppManager.getAppInfo("com.example.notes") == null) idle() }
        assertEquals("2.0", CoreAppManager.getAppInfo("com.example.notes")!!.version)
        assertNull(CoreAppManager.getAppInfo("com.example.camera"))

        install("com.example.camera")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.camera")))
        repeat(10) { if (CoreAppManager.getAppInfo("com.example.camera") == null) idle() }
        assertEquals("com.example.camera", CoreAppManager.getAppInfo("com.example.camera")!!.pkgName)
    }

    @Test
    fun lockSelfAsksForThePasswordWhenThisAppComesToFront() = runBlocking {
        choosePassword("1234", false)
        CoreAppLocker.changeLockSelf(true)
        try {
            CoreAppLocker.topAppChanged("com.example.other")
            CoreAppLocker.topAppChanged(app.packageName)
            assertEquals(app.packageName, nextStartedActivity()!!.getStringExtra("PACKAGE_NAME_KEY"))
        } finally {
            CoreAppLocker.changeLockSelf(false)
        }
    }

    @Test
    fun chosenPasswordIsStoredWhereTheLockScreenReadsIt() {
        var setupDone = false
        CoreAppLocker.initAction = { setupDone = true }
        choosePassword("0258", true)

        assertEquals("0258", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))
        assertTrue(PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", false))
        assertTrue(setupDone)
    }

    private fun launchLockScreen(): AppLockUIActivity {
        CoreAppManager.topAppObserver.topPackageName = locked
        AppLockUIActivity.topAppPackageName = locked
        val intent = Intent(app, AppLockUIActivity::class.java)
            .putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION")
            .putExtra("CORRECT_PASSWORD_KEY", "1234")
            .putExtra("PACKAGE_NAME_KEY", locked)
        val activity = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun typePin(activity: AppLockUIActivity, pin: String, padId: Int = R.id.login_pin_password_pin_lock_view) {
        val pad = activity.findViewById<PinLockView>(padId)
        pad.measure(1080, 1920)
        pad.layout(0, 0, 1080, 1920)
        for (digit in pin) {
            val key = (0 until pad.childCount).map { pad.getChildAt(it).findViewById<TextView>(R.id.layout_number_item_btn) }
                .first { it != null && it.text == digit.toString() }
            key.performClick()
        }
        idle()
    }

    @Test
    fun rightPinUnlocksAndWrongPinIsRefused() {
        choosePassword("1234", false)
        val activity = launchLockScreen()

        typePin(activity, "9999")
        assertFalse(CoreAppLocker.unlockedPackages.contains(locked))
        assertFalse(activity.isFinishing)

        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); idle() }
        val pad = activity.findViewById<PinLockView>(R.id.login_pin_password_pin_lock_view)
        typePin(activity, "1234")
        assertTrue(CoreAppLocker.unlockedPackages.contains(locked))
    }

    /** Drags a finger over the given dots (row * 3 + column) of a 3x3 pattern pad. */
    private fun drawPattern(activity: AppLockUIActivity, padId: Int, dots: List<Int>) {
        val pad = activity.findViewById<PatternDotLockView>(padId)
        pad.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 900, 900)
        fun at(dot: Int) = Pair(150f + 300f * (dot % 3), 150f + 300f * (dot / 3))
        val start = at(dots[0])
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start.first, start.second, 0))
        for (dot in dots.drop(1)) {
            val p = at(dot)
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p.first, p.second, 0))
        }
        val end = at(dots.last())
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end.first, end.second, 0))
        idle()
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); idle() }

    @Test
    fun setPinTwiceOnTheSetPasswordScreenStoresIt() {
        PrefsHolder.preferences.edit().putBoolean("IS_LOCK_APP_BY_PATTERN", false).commit()
        var setupDone = false
        CoreAppLocker.initAction = { setupDone = true }
        val intent = Intent(app, AppLockUIActivity::class.java)
            .putExtra("FUNCTION_ACTION_KEY", "CHANGE_PASSWORD_ACTION")
            .putExtra("PACKAGE_NAME_KEY", CoreAppLocker.APP_LOCKER_PACKET)
        val activity = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()

        typePin(activity, "2468", R.id.pin_password_pin_lock_view)
        settle()
        typePin(activity, "2468", R.id.pin_password_pin_lock_view)

        assertEquals("2468", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))
        assertFalse(PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", true))
        assertTrue(setupDone)
    }

    @Test
    fun patternSetupRejectsShortPatternsAndStoresDotIndices() {
        PrefsHolder.preferences.edit().putBoolean("IS_LOCK_APP_BY_PATTERN", true).commit()
        PrefsHolder.preferences.edit().remove("APP_LOCK_PASSWORD_KEY").commit()
        val intent = Intent(app, AppLockUIActivity::class.java)
            .putExtra("FUNCTION_ACTION_KEY", "CHANGE_PASSWORD_ACTION")
            .putExtra("PACKAGE_NAME_KEY", CoreAppLocker.APP_LOCKER_PACKET)
        val activity = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()

        drawPattern(activity, R.id.pattern_lock_view, listOf(0, 1, 2))
        drawPattern(activity, R.id.pattern_lock_view, listOf(0, 1, 2))
        assertEquals("", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))

        drawPattern(activity, R.id.pattern_lock_view, listOf(0, 3, 6, 7))
        drawPattern(activity, R.id.pattern_lock_view, listOf(0, 3, 6, 7))
        assertEquals("0367", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))
        assertTrue(PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", false))
    }

    @Test
    fun patternLoginUnlocksOnlyWithTheSavedPattern() {
        choosePassword("0367", true)
        CoreAppManager.topAppObserver.topPackageName = locked
        AppLockUIActivity.topAppPackageName = locked
        val intent = Intent(app, AppLockUIActivity::class.java)
            .putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION")
            .putExtra("CORRECT_PASSWORD_KEY", "0367")
            .putExtra("PACKAGE_NAME_KEY", locked)
        val activity = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()

        drawPattern(activity, R.id.login_pattern_lock_view, listOf(0, 1, 2, 5))
        assertFalse(CoreAppLocker.unlockedPackages.contains(locked) || activity.isFinishing)
        drawPattern(activity, R.id.login_pattern_lock_view, listOf(0, 3, 6, 7))
        assertTrue(CoreAppLocker.unlockedPackages.contains(locked) && activity.isFinishing)
    }

    @Test
    fun relockAfterAppClosedAsksAgainOnReturn() = runBlocking {
        choosePassword("1234", false)
        AppLockDBFunctions.lock(AppInfo(locked, "Locked", ""))
        CoreAppLocker.updateLockSetting(CoreAppLocker.lockSetting.copy(lockTime = AppLockMode.LOCK_AFTER_APP_CLOSED))

        CoreAppLocker.topAppChanged(locked)
        assertEquals(locked, nextStartedActivity()!!.getStringExtra("PACKAGE_NAME_KEY"))
        CoreAppLocker.topAppChanged(app.packageName) // the lock screen in front
        ActivityDataChannel.postResponse(LoginResultResponse(locked, true))
        idle()
        CoreAppLocker.topAppChanged(locked)
        assertNull(nextStartedActivity())

        CoreAppLocker.topAppChanged("com.example.other")
        CoreAppLocker.topAppChanged(locked)
        assertEquals(locked, nextStartedActivity()!!.getStringExtra("PACKAGE_NAME_KEY"))
    }

    @Test
    fun relockAfterScreenOffKeepsUnlockedUntilScreenOff() = runBlocking {
        choosePassword("1234", false)
        AppLockDBFunctions.lock(AppInfo(locked, "Locked", ""))
        CoreAppLocker.updateLockSetting(CoreAppLocker.lockSetting.copy(lockTime = AppLockMode.LOCK_AFTER_SCREEN_OFF))

        CoreAppLocker.topAppChanged(locked)
        nextStartedActivity()
        ActivityDataChannel.postResponse(LoginResultResponse(locked, true))
        idle()
        CoreAppLocker.topAppChanged("com.example.other")
        CoreAppLocker.topAppChanged(locked)
        assertNull(nextStartedActivity())

        ScreenOffReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        CoreAppLocker.topAppChanged(locked)
        assertEquals(locked, nextStartedActivity()!!.getStringExtra("PACKAGE_NAME_KEY"))
    }

    @Test
    fun lockedFunctionAsksForPasswordFirst() = runBlocking {
        choosePassword("1234", false)
        var opened = 0
        CoreFunctionLocker.useFunction(FunctionInfo("APP_LOCK_MANAGER_SCREEN")) { opened++ }
        assertEquals(1, opened)
        assertNull(nextStartedActivity())

        val funcName = "${app.packageName}.APP_LOCK_MANAGER_SCREEN"
        CoreFunctionLocker.lock(FunctionInfo(funcName), null)
        CoreFunctionLocker.useFunction(FunctionInfo("APP_LOCK_MANAGER_SCREEN")) { opened++ }
        assertEquals(1, opened)
        assertEquals(funcName, nextStartedActivity()!!.getStringExtra("PACKAGE_NAME_KEY"))

        ActivityDataChannel.postResponse(LoginResultResponse(funcName, false))
        idle()
        assertEquals(1, opened)
        ActivityDataChannel.postResponse(LoginResultResponse(funcName, true))
        idle()
        assertEquals(2, opened)
    }

    @Test
    fun fingerprintUnlocksTheLockScreenWhenEnabled() {
        java.security.Security.insertProviderAt(TestAndroidKeyStore(), 1)
        try {
            val keyguard = app.getSystemService(android.app.KeyguardManager::class.java)
            shadowOf(keyguard).setIsKeyguardSecure(true)
            shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT)
            val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
            sensor.setIsHardwareDetected(true)
            sensor.setDefaultFingerprints(1)
            choosePassword("1234", false)
            PrefsHolder.preferences.edit().putBoolean("IS_FINGERPRINT_ENABLE", true).commit()

            launchLockScreen()
            sensor.authenticationFails()
            settle()
            assertFalse(CoreAppLocker.unlockedPackages.contains(locked))
            sensor.authenticationSucceeds()
            settle()
            assertTrue(CoreAppLocker.unlockedPackages.contains(locked))
        } finally {
            java.security.Security.removeProvider("AndroidKeyStore")
        }
    }
}
