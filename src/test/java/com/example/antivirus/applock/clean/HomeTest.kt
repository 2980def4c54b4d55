package com.example.antivirus.applock.clean

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.os.Process
import android.content.Context
import app.database.AutoCleanSchedule
import app.database.SchedulerScanEntity
import app.imagecache.PreferencesHolder
import app.permission.AppStateHolder
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity
import com.example.antivirus.applock.clean.functions.tallalia.MireRiaActivity
import com.example.antivirus.applock.clean.functions.wifiscanner.WifiScanerActivity
import app.navigation.SuggestionLauncher
import app.dialog2.RateDialog
import app.calronia.ExitDialog
import com.example.antivirus.applock.clean.services.SuperAntivirusService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start's way to the home pager, and what its three pages open. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** Back on the home shows the exit dialog with its ad slot; its confirm finishes MainActivity. */
    @Test
    fun backOnTheHomeShowsTheExitDialog() {
        val main = startHome()
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitDialog && dialog.isShowing)
        assertNotNull(findText(dialog.window!!.decorView, main.getString(R.string.ad_exit_cancel)))
        findText(dialog.window!!.decorView, main.getString(R.string.ad_exit_confirm))!!.performClick()
        assertTrue(main.isFinishing)
    }

    /** The first run's START leads to the accessibility disclosure: ALLOW opens the accessibility settings, SKIP goes on to the home and is not shown again. */
    @Test
    fun firstRunShowsTheAccessibilityDisclosure() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        main.findViewById<View>(R.id.start_view).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val navController = (main.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.splash_accessibility_screen, navController.currentDestination!!.id)
        assertNotNull(findText(main.window.decorView, main.getString(R.string.please_tap_allow, main.getString(R.string.app_name))))

        main.findViewById<View>(R.id.confirm_button).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)
        assertEquals(9, settings.requestCode)

        main.findViewById<View>(R.id.cancel_button).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.main_screen, navController.currentDestination!!.id)
        assertTrue(PreferencesHolder.preferences.getBoolean("accessibility_first_time", false))

        // a later start goes from the splash straight to the home
        val again = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val againController = (again.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.main_screen, againController.currentDestination!!.id)
    }

    private fun page(main: Activity, button: Int): View {
        main.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val pager = main.findViewById<ViewPager>(R.id.main_viewpager)
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        return pager
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The list row a view sits in. */
    private fun card(view: View): View = if (view.parent is RecyclerView) view else card(view.parent as View)

    /** The started activity of the given class among all the ones started so far. */
    private fun started(activity: Activity, className: String): Intent? {
        val shadow = shadowOf(activity)
        while (true) {
            val next = shadow.nextStartedActivity ?: return null
            if (next.component?.className == className) return next
        }
    }

    @Test
    fun featureGridCellStartsItsActivity() {
        val main = startHome()
        val grid = page(main, R.id.main_home_btn).findViewById<RecyclerView>(R.id.features_rv)
        assertNotNull(findText(grid, "Virus Scan"))
        // the cell's click goes to its btn_view parent
        (findText(grid, "Auto Clean")!!.parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(started(main, "com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanActivity"))
    }

    @Test
    fun homeQuickButtonsOpenTheirFeature() {
        val main = startHome()
        val home = page(main, R.id.main_menu_btn)
        home.findViewById<View>(R.id.top_guide_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(started(main, "com.example.antivirus.applock.clean.functions.belrilio.VirusScanActivity"))
    }

    /** Without usage access the app-manager cell asks for it: the grant dialog, then the settings screen. */
    @Test
    fun missingPermissionLeadsToItsSettingsScreen() {
        val main = startHome()
        val grid = page(main, R.id.main_home_btn).findViewById<RecyclerView>(R.id.features_rv)
        (findText(grid, "App Manager")!!.parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("appmanager.GrantPermissionDialog")
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<View>(R.id.appmanger_bottom_sheet_continue_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        assertEquals(1, settings.requestCode)
        assertTrue(AppStateHolder.isSettingActivityOpen)
    }

    @Test
    fun notificationToggleRunsTheForegroundService() {
        val main = startHome()
        val settingsPage = page(main, R.id.main_setting_btn)
        // the row's click is on its layout, the title's parent
        (findText(settingsPage, "Notification toggle")!!.parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val app = RuntimeEnvironment.getApplication()
        var start: Intent? = shadowOf(app).nextStartedService
        while (start != null && start.component?.className != SuperAntivirusService::class.java.name) start = shadowOf(app).nextStartedService
        assertNotNull(start)
        // the toggle starts at on, so the first tap turns the bar off
        assertEquals(SuperAntivirusService.ACTION_STOP_FOREGROUND, start!!.action)

        val service = Robolectric.buildService(SuperAntivirusService::class.java,
            Intent(app, SuperAntivirusService::class.java).setAction(SuperAntivirusService.ACTION_START_FOREGROUND)).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        service.onStartCommand(Intent(app, SuperAntivirusService::class.java).setAction(SuperAntivirusService.ACTION_STOP_FOREGROUND), 0, 2)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    /**
     * The settings' switch on shows the bar with its four buttons; a tap on Boost opens the memory boost, once,
     * whether MainActivity starts with it (app closed) or gets it as a new intent (app open).
     */
    @Test
    fun notificationBarButtonOpensItsFeatureOnce() {
        val app = RuntimeEnvironment.getApplication()
        val settingsPage = page(startHome(), R.id.main_setting_btn)
        // off and on in either order (the settings object outlives a test in this JVM)
        val start = List(2) {
            (findText(settingsPage, "Notification toggle")!!.parent as View).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            generateSequence { shadowOf(app).nextStartedService }.last()
        }.first { it.action == SuperAntivirusService.ACTION_START_FOREGROUND }
        val bar = shadowOf(Robolectric.buildService(SuperAntivirusService::class.java, start).create().startCommand(0, 1).get())
            .lastForegroundNotification.bigContentView.apply(app, android.widget.FrameLayout(app))
        assertTrue(listOf("Boost", "Cool", "Clean", "Battery").all { (findText(bar, it)!!.parent as View).visibility == View.VISIBLE })
        findText(bar, "Boost")!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        val boost = "com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexActivity"

        val closed = Robolectric.buildActivity(MainActivity::class.java, Intent(tap)).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotNull(started(closed.get(), boost))
        closed.recreate()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(started(closed.get(), boost))

        val open = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        open.newIntent(Intent(tap))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(started(open.get(), boost))
    }

    /** A due auto-scan slot: the service's start runs the schedule pass, which posts the auto-scan notification. */
    @Test
    fun serviceStartPostsTheDueAutoScanNotification() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { DatabaseHelper.instance!!.getAutoScanSchedulerDao().insert(SchedulerScanEntity(0, 0, 0, true)) }
        Robolectric.buildService(SuperAntivirusService::class.java,
            Intent(app, SuperAntivirusService::class.java).setAction(SuperAntivirusService.ACTION_UPDATE_NOTIFI)).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.getNotification(16) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertNotNull(notifications.getNotification(16))
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_YEAR], PreferencesHolder.preferences.getInt("LAST_DAY_TO_SCANNING_ACTION", 0))
        assertEquals(1, PreferencesHolder.preferences.getInt("LAST_MINUTE_TO_SCANNING_ACTION", 0))
    }

    /** Starts the service with a due auto-clean slot stored and returns the auto-clean notification its pass posts (id 10). */
    private fun autoCleanNotification(): android.app.Notification {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { DatabaseHelper.instance!!.getAutoCleanSchedulerDao().insert(AutoCleanSchedule(0, 0, 0, true)) }
        Robolectric.buildService(SuperAntivirusService::class.java,
            Intent(app, SuperAntivirusService::class.java).setAction(SuperAntivirusService.ACTION_UPDATE_NOTIFI)).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 20_000
        while (notifications.getNotification(10) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return notifications.getNotification(10)!!
    }

    private fun text(notification: android.app.Notification, id: Int): String {
        val app = RuntimeEnvironment.getApplication()
        return notification.contentView.apply(app, android.widget.FrameLayout(app)).findViewById<TextView>(id).text.toString()
    }

    /** A due auto-clean slot with junk on disk: the notification shows the junk size and opens the junk result over the main screen. */
    @Test
    fun dueAutoCleanSlotPostsTheJunkFound() {
        java.io.File(android.os.Environment.getExternalStorageDirectory(), "old.log").writeBytes(ByteArray(2500))
        val notification = autoCleanNotification()
        assertEquals("2.5  KB", text(notification, R.id.notification_junk_size))
        val intents = shadowOf(notification.contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, intents[0].component!!.className)
        assertEquals(MireRiaActivity::class.java.name, intents[1].component!!.className)
        assertEquals("open_junk_result_screen", intents[1].getStringExtra("open_junk_result_screen"))
    }

    /** Without junk the auto-clean notification is the plain prompt, opening the done screen of the junk clean. */
    @Test
    fun dueAutoCleanSlotWithoutJunkPostsThePrompt() {
        // a storage holding only a photo (the empty storage root would count as an empty folder)
        java.io.File(android.os.Environment.getExternalStorageDirectory(), "photo.jpg").writeBytes(ByteArray(2500))
        val notification = autoCleanNotification()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_txt_auto_clean), text(notification, R.id.notification_text))
        val intents = shadowOf(notification.contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, intents[0].component!!.className)
        assertEquals(SuggestionActivity::class.java.name, intents[1].component!!.className)
        assertEquals(3, intents[1].getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
    }

    /** The Wi-Fi check's done intent (as SuggestionLauncher builds it) opens the done screen with the Wi-Fi result. */
    @Test
    fun featureDoneIntentOpensTheDoneScreen() {
        val wifi = Robolectric.buildActivity(WifiScanerActivity::class.java).setup().get()
        SuggestionLauncher.SuggestionLauncherHelpers.startSuggestionActivity(wifi)
        val started = started(wifi, SuggestionActivity::class.java.name)!!
        assertEquals(8, started.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertTrue(wifi.isFinishing)

        val done = Robolectric.buildActivity(SuggestionActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val destination = done.navController.currentBackStackEntry!!
        assertEquals(R.id.resolve_done_screen, destination.destination.id)
        assertEquals(8, destination.arguments!!.getInt("type"))
        assertEquals(done.getString(R.string.wifi_safety), destination.arguments!!.getString("description"))
        assertNotNull(findText(done.window.decorView, done.getString(R.string.done_title)))
    }

    /** Back on the done screen shows the rate dialog over the main screen until a rating is stored. */
    @Test
    fun backOnTheDoneScreenAsksForARating() {
        val main = startHome()
        val intent = Intent().setClassName(main, SuggestionActivity::class.java.name).putExtra("ACTION_RESOLVING_DONE_KEY", 1)
        val done = Robolectric.buildActivity(SuggestionActivity::class.java, intent).setup().get()
        assertTrue(PreferencesHolder.preferences.getLong("LAST_TIME_CLEAN_VIRUS", 0) > 0)
        done.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RateDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_love_it).performClick()
        assertEquals(33, PreferencesHolder.preferences.getInt("rate_in_version", 0))
    }

    /** The done screen as a feature's end starts it; it goes on to the suggestion list once the list has loaded. */
    private fun suggestionPage(intent: Intent): SuggestionActivity {
        val done = Robolectric.buildActivity(SuggestionActivity::class.java, intent).setup().get()
        val wifiCard = done.getString(R.string.main_wifi_security)
        val deadline = System.currentTimeMillis() + 15_000
        while (findText(done.window.decorView, wifiCard) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            layOut(done.window.decorView)
        }
        assertEquals(R.id.suggest_screen, done.navController.currentDestination!!.id)
        return done
    }

    /** After a junk clean the suggestion list shows the result text, leaves out the junk cleaner, and a card opens its feature. */
    @Test
    fun suggestionListShowsTheResultAndACardOpensItsFeature() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, SuggestionActivity::class.java.name)
            .putExtra("ACTION_RESOLVING_DONE_KEY", 3).putExtra("total_file_size_clean", 2_500_000L)
        val done = suggestionPage(intent)
        val page = done.window.decorView
        assertNotNull(findText(page, done.getString(R.string.total_file_size_cleaned, "2.5", " MB")))
        assertNotNull(findText(page, done.getString(R.string.main_virus_cleaner)))
        assertNull(findText(page, done.getString(R.string.main_junk_cleaner)))

        card(findText(page, done.getString(R.string.main_wifi_security))!!).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(started(done, WifiScanerActivity::class.java.name))
        assertTrue(done.isFinishing)
    }

    /** A card whose permissions are missing asks for them first and opens its feature once they are granted. */
    @Test
    fun suggestionCardWaitsForItsPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        AppStateHolder.refreshPermissions()
        val done = suggestionPage(Intent().setClassName(app, SuggestionActivity::class.java.name).putExtra("ACTION_RESOLVING_DONE_KEY", 1))
        // the virus scan's own card is left out of its done screen
        assertNull(findText(done.window.decorView, done.getString(R.string.main_virus_cleaner)))

        card(findText(done.window.decorView, done.getString(R.string.main_app_manager))!!).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = done.supportFragmentManager.findFragmentByTag("app.bigfile.dialog.RequestPermissionDialog")
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<View>(R.id.appmanger_bottom_sheet_continue_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(done).nextStartedActivityForResult.intent.action)
        assertNull(started(done, "com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity"))

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStateHolder.refreshPermissions()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(started(done, "com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity"))
    }

    /** The boost results' two-step prompt marks the first grant still missing (the overlay) and hands ENABLE / SKIP to its listener. */
    @Test
    fun permissionRequestDialogMarksTheMissingStep() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        val dialog = app.ui.layout.PermissionRequestDialog.newInstance(object : app.ui.layout.PermissionRequestDialog.PermissionRequestListener {
            override fun onEnableClicked() { taps += "enable" }
            override fun onSkipClicked() { taps += "skip" }
        })
        dialog.show(main.supportFragmentManager, "prompt")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val view = dialog.requireView()
        assertEquals(android.graphics.Color.parseColor("#589FFF"), view.findViewById<TextView>(R.id.no1_text).currentTextColor)
        assertEquals(android.graphics.Color.parseColor("#B9B9B9"), view.findViewById<TextView>(R.id.no2_text).currentTextColor)
        view.findViewById<View>(R.id.enable_button).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("enable"), taps)
        assertNull(main.supportFragmentManager.findFragmentByTag("prompt"))
    }
}
