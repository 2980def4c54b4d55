package app.lock

import android.Manifest
import android.app.Application
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.provider.Settings
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreAppLocker
import app.lock.manager.start
import app.ui.layout.UsageStatsPermissionDialog
import com.example.antivirus.applock.clean.doneScreenCard
import com.example.antivirus.applock.clean.gridCell
import com.example.antivirus.applock.clean.startHome
import com.example.applocker.applockui.screens.ui.pin.PinLockView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.imagecache.PreferencesHolder
import app.lock.manager.AppInfo
import applock.db.ops.AppLockDBFunctions
import app.permission.AppStateHolder
import app.prefs.PrefsHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.ApplockActivity
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen
import com.example.applocker.applockui.screens.AppLockUIActivity
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import app.database.AppDraroTorEntity
import app.drarotor.DraroTorHandler
import app.drarotor.update.DraroTorUpdater
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import com.example.antivirus.applock.clean.services.DraroTorListenerService
import app.base.ConfirmDialogFragment
import app.database.IntruderEntity
import app.imagecache.ImageCacheHelper
import app.imagecache.ImageFolder
import com.example.antivirus.applock.clean.database.DatabaseHelper as MainDatabase
import com.example.antivirus.applock.clean.functions.applock.screens.DetailIntruderScreen
import com.example.antivirus.applock.clean.functions.applock.screens.ListIntruderScreen
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import com.google.gson.Gson
import app.dialog.ChancesAllowedDialog
import app.model.AppLockSetting
import app.ui.layout.SettingMoreDialog
import com.example.antivirus.applock.clean.AppLockMode
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen
import java.util.concurrent.TimeUnit

/** The app-lock screens of ApplockActivity: setup, locked-app manager, settings, intruder photos. */
@RunWith(RobolectricTestRunner::class)
class AppLockScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val chat = "com.example.chat"
    private val notes = "com.example.notes"

    /** Two launchable apps; the overlay the lock screen needs is allowed. MyApplication started the engine. */
    @Before
    fun installApps() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (pkg in listOf(chat, notes)) {
            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                packageName = pkg
                applicationInfo = android.content.pm.ApplicationInfo().apply {
                    packageName = pkg; name = pkg; nonLocalizedLabel = pkg.substringAfterLast('.')
                    sourceDir = java.io.File(app.cacheDir, "$pkg.apk").apply { writeText(pkg) }.path
                }
            })
            shadowOf(app.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
        }
        CoreAppManager.scope.launch { CoreAppManager.startCore() }
        ShadowSettings.setCanDrawOverlays(true)
        AppStateHolder.refreshPermissions()
        repeat(20) { if (CoreAppManager.getAppInfo(notes) == null) idle() }
    }

    private fun idle() = repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    }

    private fun typePin(activity: AppLockUIActivity, pin: String, padId: Int = R.id.login_pin_password_pin_lock_view) {
        val pad = activity.findViewById<PinLockView>(padId)
        pad.measure(1080, 1920)
        pad.layout(0, 0, 1080, 1920)
        for (digit in pin) (0 until pad.childCount).map { pad.getChildAt(it).findViewById<TextView>(R.id.layout_number_item_btn) }
            .first { it != null && it.text == digit.toString() }.performClick()
        repeat(10) { idle() } // the pad takes keys again 600 ms (real time: kotlinx's default delay) after an entry
    }

    private fun ApplockActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.applock_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The list row showing [label]; the list is laid out tall enough for every row (ad rows take room too). */
    private fun RecyclerView.row(label: String): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.item_app_lock_name)?.text == label }
    }

    private fun isLocked(pkg: String) = runBlocking { DatabaseHelper.instance!!.appLockDao().isLocked(pkg) }

    /** The next started [cls] (for [pkg], when given), waiting for it a while. */
    private fun started(cls: Class<*> = AppLockUIActivity::class.java, pkg: String? = null): Intent? {
        var intent: Intent? = null
        repeat(20) {
            if (intent == null) {
                idle()
                intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull {
                    it.component?.className == cls.name && (pkg == null || it.getStringExtra("PACKAGE_NAME_KEY") == pkg)
                }
            }
        }
        return intent
    }

    /** Draws dots (row*3+column) on the lock screen's 3x3 pattern pad. */
    private fun drawPattern(activity: AppLockUIActivity, dots: List<Int>) {
        val pad = activity.findViewById<PatternDotLockView>(R.id.pattern_lock_view)
        pad.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 900, 900)
        fun at(dot: Int) = Pair(150f + 300f * (dot % 3), 150f + 300f * (dot / 3))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at(dots[0]).first, at(dots[0]).second, 0))
        for (dot in dots.drop(1)) pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at(dot).first, at(dot).second, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at(dots.last()).first, at(dots.last()).second, 0))
        repeat(3) { idle() }
    }

    /**
     * Fresh install, from the home grid: App Lock asks for usage access (guide), then the overlay, then opens setup;
     * a PIN set there leads to the manager. The locked app in front gets the lock screen: a wrong PIN is refused, the
     * right one closes it. App Lock again: the locked manager asks for the PIN and opens after it. The done screen's
     * App Lock card asks for the same grants in turn.
     */
    @Test
    fun gridAppLockAsksItsGrantsInTurnAndTheLockScreenClosesAfterTheRightPin() {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        fun grant(usage: Boolean, overlay: Boolean) {
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName,
                if (usage) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
            ShadowSettings.setCanDrawOverlays(overlay)
            AppStateHolder.refreshPermissions()
            repeat(3) { idle() }
        }
        grant(usage = false, overlay = false)
        // The engine's statics outlive a test: no locks left, the locker watches this app's TopAppObserver.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { DatabaseHelper.instance!!.clearAllTables() }
        CoreAppLocker.initialized = false
        CoreAppLocker.scope.launch { CoreAppLocker.start() }
        PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", false).commit()
        PrefsHolder.preferences.edit().putBoolean("IS_LOCK_APP_BY_PATTERN", false).commit()
        /** A tap on [entry] shows the usage guide (its ENABLE opens usage access), then, once given, the overlay settings; both are given after it. */
        fun grantsAskedInTurn(activity: FragmentActivity, entry: View) {
            fun settingsOpened() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
            entry.performClick()
            idle()
            (activity.supportFragmentManager.findFragmentByTag(UsageStatsPermissionDialog::class.java.name) as UsageStatsPermissionDialog)
                .requireView().findViewById<View>(R.id.enable_button).performClick()
            idle()
            assertTrue(Settings.ACTION_USAGE_ACCESS_SETTINGS in settingsOpened())
            grant(usage = true, overlay = false)
            assertTrue(Settings.ACTION_MANAGE_OVERLAY_PERMISSION in settingsOpened())
            assertNull(started(ApplockActivity::class.java))
            grant(usage = true, overlay = true)
        }
        val main = startHome()
        val cell = gridCell(main, "App Lock")
        grantsAskedInTurn(main, cell)
        val activity = Robolectric.buildActivity(ApplockActivity::class.java, started(ApplockActivity::class.java)!!).setup().get()
        repeat(10) { idle() }

        val setup = activity.screen() as AppLockSetupScreen
        setup.binding!!.recyclerView.row("chat").performClick()
        idle()
        setup.binding!!.lockButton.performClick()
        val setPassword = Robolectric.buildActivity(AppLockUIActivity::class.java, started()!!).setup().get()
        idle()
        typePin(setPassword, "2468", R.id.pin_password_pin_lock_view)
        typePin(setPassword, "2468", R.id.pin_password_pin_lock_view)
        repeat(10) { idle() }
        assertTrue(activity.screen() is AppLockManagerScreen)

        val usm = app.getSystemService(UsageStatsManager::class.java)
        shadowOf(usm).addEvent(chat, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        val login = Robolectric.buildActivity(AppLockUIActivity::class.java, started(pkg = chat)!!).setup().get()
        idle()
        typePin(login, "9999")
        assertFalse(login.isFinishing)
        assertFalse(CoreAppLocker.unlockedPackages.contains(chat))
        typePin(login, "2468")
        assertTrue(login.isFinishing)

        cell.performClick()
        val function = started(pkg = "${app.packageName}.APP_LOCK_MANAGER_SCREEN")!!
        assertNull(started(ApplockActivity::class.java))
        val functionLogin = Robolectric.buildActivity(AppLockUIActivity::class.java, function).setup().get()
        idle()
        typePin(functionLogin, "2468")
        assertTrue(functionLogin.isFinishing)
        assertNotNull(started(ApplockActivity::class.java))

        // The done screen's App Lock card takes the same turns: the usage guide, the overlay, then the PIN login.
        grant(usage = false, overlay = false)
        val (done, card) = doneScreenCard(1, app.getString(R.string.main_app_lock))
        grantsAskedInTurn(done, card)
        val cardLogin = Robolectric.buildActivity(AppLockUIActivity::class.java, started(pkg = "${app.packageName}.APP_LOCK_MANAGER_SCREEN")!!).setup().get()
        idle()
        typePin(cardLogin, "2468")
        assertNotNull(started(ApplockActivity::class.java))
    }

    private fun openAppLock(): ApplockActivity {
        val activity = Robolectric.buildActivity(ApplockActivity::class.java).setup().get()
        repeat(10) { idle() }
        return activity
    }

    /** Setup: pick an app, lock, draw a pattern twice: the pattern is stored, the app is locked, the manager follows. */
    @Test
    fun setupLocksTheChosenAppsAfterThePasswordIsSet() {
        PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", false).commit()
        val activity = openAppLock()
        val setup = activity.screen() as AppLockSetupScreen
        setup.binding!!.recyclerView.row("chat").performClick()
        idle()
        setup.binding!!.lockButton.performClick()

        val intent = started()!!
        assertEquals("CHANGE_PASSWORD_ACTION", intent.getStringExtra("FUNCTION_ACTION_KEY"))
        val lockScreen = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get()
        idle()
        drawPattern(lockScreen, listOf(0, 4, 8, 5))
        drawPattern(lockScreen, listOf(0, 4, 8, 5))
        repeat(10) { idle() }

        assertEquals("0485", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))
        assertTrue(PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", false))
        assertTrue(isLocked(chat))
        assertFalse(isLocked(notes))
        assertTrue(activity.screen() is AppLockManagerScreen)
        assertTrue(runBlocking { DatabaseHelper.instance!!.funcLockDao().isFuncLocked("${app.packageName}.APP_LOCK_MANAGER_SCREEN") })
    }

    /** Once set up, ApplockActivity opens the manager: a row toggles one app, the header locks or unlocks all. */
    @Test
    fun managerTogglesOneAppAndAllApps() {
        PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", true)
            .putBoolean("IS_FIRST_TIME_TO_SHOW_SELFIE_INTRUDER", true).commit()
        runBlocking { AppLockDBFunctions.lock(AppInfo(chat, "chat", "")) }
        val activity = openAppLock()
        val list = (activity.screen() as AppLockManagerScreen).binding!!.recyclerView

        list.row("notes").performClick()
        repeat(3) { idle() }
        assertTrue(isLocked(notes))
        list.row("chat").performClick()
        repeat(3) { idle() }
        assertFalse(isLocked(chat))

        list.findViewById<View>(R.id.select_all_button).performClick()
        repeat(3) { idle() }
        assertTrue(isLocked(chat) && isLocked(notes) && isLocked(app.packageName))
        list.findViewById<View>(R.id.select_all_button).performClick()
        repeat(3) { idle() }
        assertFalse(isLocked(chat) || isLocked(notes) || isLocked(app.packageName))
    }

    private fun openSettings(): AppLockSettingScreen {
        PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", true)
            .putBoolean("IS_FIRST_TIME_TO_SHOW_SELFIE_INTRUDER", true).commit()
        val activity = openAppLock()
        (activity.screen() as AppLockManagerScreen).binding!!.btnSettings.performClick()
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("SettingMoreDialog") as SettingMoreDialog
        popup.binding.titleTxt.performClick()
        repeat(3) { idle() }
        return (activity.supportFragmentManager.findFragmentById(R.id.applock_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<AppLockSettingScreen>().single()
    }

    private fun savedSetting() = Gson().fromJson(
        PreferencesHolder.preferences.getString("APP_LOCK_SETTING_KEY", ""), AppLockSetting::class.java)

    /** Settings from the manager's popup: relock rule, pattern path, intruder selfie and its chances are saved. */
    @Test
    fun settingsDialogSavesEachChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppStateHolder.refreshPermissions()
        val settings = openSettings()
        val b = settings.binding

        b.layoutLockAfterAppClosed.performClick()
        idle()
        b.layoutPatternVisible.performClick()
        repeat(2) { idle() }
        assertEquals(AppLockMode.LOCK_AFTER_APP_CLOSED, savedSetting().appLockMode)
        assertEquals("LOCK_AFTER_APP_CLOSED", PrefsHolder.preferences.getString("LOCK_TIME_KEY", ""))
        assertEquals(b.switchPatternVisible.isChecked, PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY", !b.switchPatternVisible.isChecked))
        assertFalse(b.layoutChancesAllowed.isEnabled)

        b.layoutAppLockEnabled.performClick()
        repeat(2) { idle() }
        assertTrue(savedSetting().autoIntruderSelfie && b.switchAppLockEnabled.isChecked)
        b.layoutChancesAllowed.performClick()
        idle()
        val chances = settings.childFragmentManager.findFragmentByTag("ChancesAllowedDialog") as ChancesAllowedDialog
        chances.binding.optionView4.performClick()
        chances.binding.optionView6.performClick()
        repeat(2) { idle() }
        assertEquals(5, savedSetting().intruderMaxRetryTime)
        assertEquals("5 chances", b.txtChances.text.toString())
    }

    /** Reset password opens the set-password screen; the new pattern replaces the old password and a toast confirms it. */
    @Test
    fun resetPasswordStoresTheNewOne() {
        PrefsHolder.preferences.edit().putString("APP_LOCK_PASSWORD_KEY", "0485").putBoolean("IS_LOCK_APP_BY_PATTERN", true).commit()
        openSettings().binding.layoutOption.performClick()
        val lockScreen = Robolectric.buildActivity(AppLockUIActivity::class.java, started()!!).setup().get()
        idle()
        drawPattern(lockScreen, listOf(2, 4, 6, 7))
        drawPattern(lockScreen, listOf(2, 4, 6, 7))
        repeat(5) { idle() }
        assertEquals("2467", PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", ""))
        assertEquals(app.getString(R.string.app_lock_reseting_password_successfully), ShadowToast.getTextOfLatestToast())
    }

    /** A lock screen left in the background (stopped) still closes when the locker asks all lock screens to close. */
    @Test
    fun aStoppedLockScreenClosesOnTheCloseRequest() {
        val intent = Intent(app, AppLockUIActivity::class.java).putExtra("FUNCTION_ACTION_KEY", "CHANGE_PASSWORD_ACTION").putExtra("PACKAGE_NAME_KEY", chat)
        val lockScreen = Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().pause().stop().get()
        AppLockNavigator.notifyMainActivity()
        assertTrue(lockScreen.isFinishing)
    }

    /** A login request without a package name closes the lock screen instead of crashing it. */
    @Test
    fun aLoginWithoutAPackageNameClosesTheLockScreen() {
        val intent = Intent(app, AppLockUIActivity::class.java).putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION").putExtra("CORRECT_PASSWORD_KEY", "2468")
        assertTrue(Robolectric.buildActivity(AppLockUIActivity::class.java, intent).setup().get().isFinishing)
    }

    /** A login request that replaces an open change-password screen: back from it goes to the home screen, not the locked app. */
    @Test
    fun backFromALoginThatReplacedAnOpenScreenGoesHome() {
        val change = Intent(app, AppLockUIActivity::class.java).putExtra("FUNCTION_ACTION_KEY", "CHANGE_PASSWORD_ACTION").putExtra("PACKAGE_NAME_KEY", chat)
        val lockScreen = Robolectric.buildActivity(AppLockUIActivity::class.java, change).setup()
        lockScreen.newIntent(Intent(change).putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION").putExtra("CORRECT_PASSWORD_KEY", "2468"))
        idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        lockScreen.get().onBackPressed()
        assertEquals(setOf(Intent.CATEGORY_HOME), shadowOf(app).nextStartedActivity?.categories)
    }

    private fun intruderRows(): List<IntruderEntity> {
        var rows: List<IntruderEntity> = emptyList()
        val live = MainDatabase.instance!!.getIntruderDao().findAll()
        val observer = androidx.lifecycle.Observer<List<IntruderEntity>> { rows = it }
        live.observeForever(observer)
        idle()
        live.removeObserver(observer)
        return rows
    }

    /** The manager's intruder row opens the photo list; a photo opens full size and is deleted there; the list deletes the rest. */
    @Test
    fun intruderPhotosAreListedViewedAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppStateHolder.refreshPermissions()
        ImageCacheHelper.ensureFolders()
        listOf(1_000L, 2_000L).forEach { time ->
            File(ImageCacheHelper.getFolderPath(ImageFolder.INTRUDER), "$time.jpg").also { it.writeBytes(ByteArray(1)) }
                .also { runBlocking { MainDatabase.instance!!.getIntruderDao().insert(IntruderEntity(null, chat, it.path, time)) } }
        }
        PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", true)
            .putBoolean("IS_FIRST_TIME_TO_SHOW_SELFIE_INTRUDER", true).commit()
        val activity = openAppLock()
        (activity.screen() as AppLockManagerScreen).binding!!.recyclerView.findViewById<View>(R.id.intruder_button).performClick()
        repeat(5) { idle() }

        val list = activity.screen() as ListIntruderScreen
        val rows = list.binding!!.snooperList
        val photoRows = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.item_intruder_iv_image_intruder) != null }
        assertEquals(2, list.listIntruderViewModel.items.value!!.count { it?.isHeader == false })
        assertEquals("chat", photoRows[0].findViewById<TextView>(R.id.item_intruder_tv_app_name).text)
        photoRows[0].performClick()
        repeat(5) { idle() }

        val detail = activity.screen() as DetailIntruderScreen
        assertEquals("chat", detail.binding.appName.text)
        detail.binding.deleteButton.performClick()
        idle()
        (detail.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialogFragment).dialog!!
            .let { it as androidx.appcompat.app.AlertDialog }.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(5) { idle() }
        val left = intruderRows().map { File(it.image) }
        assertEquals(1, left.size)

        activity.onBackPressedDispatcher.onBackPressed()
        repeat(5) { idle() }
        val back = activity.screen() as ListIntruderScreen
        back.binding!!.deleteButton.performClick()
        idle()
        (back.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialogFragment).dialog!!
            .let { it as androidx.appcompat.app.AlertDialog }.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(5) { idle() }
        assertTrue(intruderRows().isEmpty())
        assertFalse(left.single().exists())
        assertEquals(View.VISIBLE, back.binding!!.noSnoopersLayout.visibility)
    }

    private fun post(service: DraroTorListenerService, pkg: String, id: Int, title: String) {
        val notification = android.app.Notification.Builder(app, "chat").setContentTitle(title).setContentText("$title text")
            .setContentIntent(android.app.PendingIntent.getActivity(app, id, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE)).build()
        service.onNotificationPosted(android.service.notification.StatusBarNotification(pkg, pkg, id, null, 0, 0, notification,
            android.os.Process.myUserHandle(), null, System.currentTimeMillis()))
    }

    private fun heldNotifications() = runBlocking(kotlinx.coroutines.Dispatchers.IO) { MainDatabase.instance!!.getDraroTorDao().getAll() }

    /** With the cleaner on, a chosen app's notification is stored, its tap intent kept, and the summary posted; an app switched off is left alone. */
    @Test
    fun notificationListenerHoldsNotificationsOfChosenApps() {
        (ScanManagerHolder.scanListener as AppSettingsRepository).isFirstLaunch = true
        runBlocking { MainDatabase.instance!!.getAppLockDao().insert(AppDraroTorEntity(notes)) }
        val service = Robolectric.setupService(DraroTorListenerService::class.java)
        service.onListenerConnected()

        post(service, chat, 7, "Hello")
        post(service, notes, 8, "Shopping")
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        repeat(20) { if (notifications.getNotification(DraroTorUpdater.NOTIFICATION_ID) == null) idle() }

        val held = heldNotifications()
        assertEquals(listOf(chat to "Hello"), held.map { it.packageName to it.title })
        assertTrue(DraroTorHandler.pendingIntents.containsKey(held.single().id))
        val summary = notifications.getNotification(DraroTorUpdater.NOTIFICATION_ID)
        assertEquals("1 notification held back", summary.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("chat", summary.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }
}

