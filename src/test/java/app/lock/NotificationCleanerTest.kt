package app.lock

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.base.ConfirmDialogFragment
import app.database.AppDraroTorEntity
import app.database.DraroTorEntity
import app.drarotor.DraroTorHandler
import app.imagecache.PreferencesHolder
import app.lock.item.DraroTorInfoViewItem
import app.lock.item.NotificationLockAppItemView
import app.model.AppEntity
import app.model.DraroTorInfo
import app.model.NotificationLockApp
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import app.solvevex.DraroTorAppSettingViewModel
import app.solvevex.DraroTorMainViewModel
import app.solvevex.refreshList
import app.ui.layout.SettingMoreDialog
import app.zenbeto.DraroTorGuideDialog
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.gridCell
import com.example.antivirus.applock.clean.startHome
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.functions.drarotor.DraroTorActivity
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorIntroductionScreen
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorMainScreen
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The notification cleaner's screens (DraroTorActivity): guide / permission, held notifications, open, clean, per-app settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationCleanerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val chat = "com.example.chat"
    private val notes = "com.example.notes"

    /** Two launchable apps, known to the installed-app cache. */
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
        repeat(20) { if (CoreAppManager.getAppInfo(notes) == null) idle() }
        // the database outlives a test: start with nothing held and every app's notifications held back
        runBlocking(Dispatchers.IO) {
            DatabaseHelper.instance!!.getDraroTorDao().deleteByIds(held().map { it.id })
            DatabaseHelper.instance!!.getAppLockDao().deleteByPackageNames(listOf(chat, notes))
        }
    }

    private fun idle() = repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    }

    private fun grantListenerAccess(granted: Boolean) {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            if (granted) "${app.packageName}/com.example.antivirus.applock.clean.services.DraroTorListenerService" else "")
        AppStateHolder.refreshPermissions()
    }

    private fun hold(pkg: String, id: Int, title: String): Long = runBlocking(Dispatchers.IO) {
        DatabaseHelper.instance!!.getDraroTorDao().insert(DraroTorEntity(id = 0L, notificationId = id, title = title, content = "$title text", packageName = pkg, time = 1000L * id))
    }

    private fun held() = runBlocking(Dispatchers.IO) { DatabaseHelper.instance!!.getDraroTorDao().getAll() }

    private fun DraroTorActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.drarotor_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun openCleaner(): DraroTorActivity {
        val activity = Robolectric.buildActivity(DraroTorActivity::class.java).setup().get()
        repeat(10) { idle() }
        return activity
    }

    /** Lays the list out tall enough for every row and returns the rows with their texts. */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    private fun started(className: String): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }

    /** The home grid's "Notification Cleaner" cell opens DraroTorActivity. */
    @Test
    fun gridCellOpensTheNotificationCleaner() {
        gridCell(startHome(), "Notification Cleaner").performClick()
        idle()
        assertNotNull(started(DraroTorActivity::class.java.name))
    }

    /** Without listener access the intro shows; enable opens the listener settings, the grant leads to the list and turns the cleaner on, and the list's guide shows once. */
    @Test
    fun introAsksForListenerAccessThenOpensTheList() {
        grantListenerAccess(false)
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_guide_done", false).commit()
        val activity = openCleaner()
        val intro = activity.screen() as DraroTorIntroductionScreen
        intro.requireView().findViewById<View>(R.id.enable_button).performClick()
        idle()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).nextStartedActivityForResult.intent.action)

        grantListenerAccess(true)
        repeat(5) { idle() }
        assertTrue(activity.screen() is DraroTorMainScreen)
        assertTrue(PreferencesHolder.preferences.getBoolean("lock_notification_setup_done", false))
        assertTrue((ScanManagerHolder.scanListener as AppSettingsRepository).isFirstLaunch)

        // the list's first opening shows the guide once
        val guide = activity.screen().childFragmentManager.findFragmentByTag("DialogDraroTorGuide") as DraroTorGuideDialog
        assertTrue(PreferencesHolder.preferences.getBoolean("lock_notification_guide_done", false))
        guide.binding.titleText.performClick()
        idle()
        assertEquals(null, activity.screen().childFragmentManager.findFragmentByTag("DialogDraroTorGuide"))
    }

    /** The held notifications are listed under their app with a count; a row's tap replays the notification's kept intent. */
    @Test
    fun heldNotificationsAreListedAndOpenTheirIntent() {
        grantListenerAccess(true)
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_guide_done", true).commit()
        hold(chat, 1, "Hello")
        val second = hold(chat, 2, "Lunch?")
        DraroTorHandler.pendingIntents[second] = PendingIntent.getActivity(app, 2,
            Intent("com.example.chat.OPEN_LUNCH").setClassName(chat, "$chat.Main"), PendingIntent.FLAG_IMMUTABLE)
        val activity = openCleaner()
        val screen = activity.screen() as DraroTorMainScreen
        val rows = screen.binding!!.itemList.rows()

        assertEquals("chat (2)", rows[0].text(R.id.tv_app_name))
        assertEquals(listOf("Lunch?", "Hello"), rows.drop(1).mapNotNull { it.text(R.id.item_lock_notification_title) })
        assertEquals("2 notifications held back", screen.binding!!.subtitleText.text.toString())

        rows.first { it.text(R.id.item_lock_notification_title) == "Lunch?" }.performClick()
        idle()
        assertEquals("com.example.chat.OPEN_LUNCH", shadowOf(app).nextStartedActivity.action)
    }

    /** Select all, then clean: the held notifications and the summary go, and the done screen follows with the count. */
    @Test
    fun cleanAllDeletesTheHeldNotifications() {
        grantListenerAccess(true)
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_guide_done", true).commit()
        hold(chat, 1, "Hello")
        hold(notes, 2, "Milk")
        val activity = openCleaner()
        val screen = activity.screen() as DraroTorMainScreen
        assertFalse(screen.binding!!.titleText.isEnabled)

        screen.binding!!.footerLayout.performClick()
        idle()
        assertTrue(screen.binding!!.titleText.isEnabled)
        screen.binding!!.titleText.performClick()
        repeat(5) { idle() }

        assertTrue(held().isEmpty())
        val done = started("com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity")!!
        assertEquals(2, done.getIntExtra("TOTAL_ITEMS_DELETED", -1))
        assertEquals(9, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", -1))
    }

    /** Settings from the main screen's menu: an app is switched on (its notifications held) and off, then all on. */
    @Test
    fun appSettingsSwitchAppsAndAllApps() {
        grantListenerAccess(true)
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_guide_done", true).commit()
        runBlocking(Dispatchers.IO) { DatabaseHelper.instance!!.getAppLockDao().insertAll(listOf(AppDraroTorEntity(chat), AppDraroTorEntity(notes))) }
        val activity = openCleaner()
        val main = activity.screen() as DraroTorMainScreen
        main.binding!!.iconThird.performClick()
        idle()
        val menu = activity.supportFragmentManager.findFragmentByTag(SettingMoreDialog::class.java.simpleName) as SettingMoreDialog
        menu.binding.titleTxt.performClick()
        repeat(5) { idle() }
        val settings = (activity.supportFragmentManager.findFragmentById(R.id.drarotor_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DraroTorAppSettingScreen>().single()
        fun passes(pkg: String) = runBlocking(Dispatchers.IO) { DatabaseHelper.instance!!.getAppLockDao().findByPackageName(pkg) != null }
        fun confirm() {
            val dialog = settings.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialogFragment
            (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            repeat(5) { idle() }
        }
        fun row(label: String) = settings.binding!!.recyclerView.rows().first { it.text(R.id.item_app_lock_notification_app_name) == label }

        row("chat").performClick(); idle(); confirm()
        assertFalse(passes(chat))
        assertEquals(View.VISIBLE, row("chat").findViewById<View>(R.id.item_app_lock_notification_hidden).visibility)
        row("chat").performClick(); idle(); confirm()
        assertTrue(passes(chat))

        settings.binding!!.footerLayout.performClick(); idle(); confirm()
        assertFalse(passes(chat))
        assertFalse(passes(notes))
    }

    private fun info(pkg: String, id: Long) = DraroTorInfo(id, "t$id", "c$id", AppEntity(pkg.substringAfterLast('.'), pkg, 0L, ""), id)

    /** Runs refreshList off the main thread (it publishes on Main) and waits for its list. */
    private fun refresh(model: DraroTorMainViewModel, infos: List<DraroTorInfo>) {
        val before = model.notificationsLive.value
        kotlinx.coroutines.CoroutineScope(Dispatchers.Default).launch { refreshList(model, infos) }
        repeat(20) { if (model.notificationsLive.value === before) idle() }
    }

    /** refreshList: one header per app with its count; a closed header keeps its children aside; an expanded child keeps its check. */
    @Test
    fun refreshListGroupsByAppAndKeepsHeaderState() {
        val model = DraroTorMainViewModel(app)
        refresh(model, listOf(info(chat, 1), info(chat, 2), info(notes, 3)))
        val first = model.notificationsLive.value!!
        assertEquals(listOf(true, false, false, true, false), first.map { it.isHeader })
        assertEquals(listOf(2, 1), first.filter { it.isHeader }.map { it.count })

        model.notificationsLive.value = first.map {
            when {
                it.isHeader && it.draroTorInfo.appEntity.pkgName == chat -> it.copy(isOpen = false)
                it.draroTorInfo.id == 3L -> it.copy(isCheck = true)
                else -> it
            }
        }
        refresh(model, listOf(info(chat, 1), info(chat, 2), info(notes, 3), info(notes, 4)))
        val second = model.notificationsLive.value!!
        assertEquals(listOf(2L, 1L), model.selectedNotifications.map { it.draroTorInfo.id })
        assertEquals(listOf(1L, 3L, 3L, 4L), second.map { it.draroTorInfo.id })
        assertEquals(listOf(false, false, true, false), second.map { it.isCheck })
        assertEquals(listOf(2, 2), second.filter { it.isHeader }.map { it.count })
    }

    /** On the main list: a header's tap closes and reopens its group; its checkbox checks every child; a child unchecked unchecks the header. */
    @Test
    fun groupOpensClosesAndChecksItsChildren() {
        grantListenerAccess(true)
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_guide_done", true).commit()
        hold(chat, 1, "Hello")
        hold(chat, 2, "Lunch?")
        val screen = openCleaner().screen() as DraroTorMainScreen
        val model = screen.viewModel
        fun header() = model.notificationsLive.value!!.first { it.isHeader }

        screen.onAppDeselected(header()); idle()
        assertEquals(1, model.notificationsLive.value!!.size)
        assertEquals(2, model.selectedNotifications.size)
        screen.onAppDeselected(header()); idle()
        assertEquals(3, model.notificationsLive.value!!.size)

        screen.onAppRemoved(header()); idle()
        assertTrue(model.notificationsLive.value!!.all { it.isCheck })
        assertEquals(CheckState.ALL_CHECK, model.checkState.value)
        screen.onAppRemoved(model.notificationsLive.value!!.last()); idle()
        assertFalse(header().isCheck)
        assertEquals(CheckState.SOME, model.checkState.value)
    }

    /** The settings view model: lock holds an app's notifications back (no row), unlock lets them through (a row); the check state follows. */
    @Test
    fun appSettingLockAndUnlockWriteTheRightWay() {
        val model = DraroTorAppSettingViewModel()
        model.checkState.observeForever { }
        repeat(5) { idle() }
        val chatItem = model.appSettingList.value!!.first { it.notificationLockApp.appEntity.pkgName == chat }
        assertTrue(chatItem.notificationLockApp.locked)
        assertEquals(CheckState.NO_CHECK, model.checkState.value)

        model.unlock(chatItem); repeat(5) { idle() }
        assertNotNull(runBlocking(Dispatchers.IO) { DatabaseHelper.instance!!.getAppLockDao().findByPackageName(chat) })
        assertEquals(CheckState.SOME, model.checkState.value)
        model.lock(NotificationLockAppItemView(NotificationLockApp(chatItem.notificationLockApp.appEntity, false), true)); repeat(5) { idle() }
        assertEquals(null, runBlocking(Dispatchers.IO) { DatabaseHelper.instance!!.getAppLockDao().findByPackageName(chat) })
    }

    /** Each of the settings repository's switches reads back what was written to it. */
    @Test
    fun settingsReadBackWhatWasWritten() {
        val settings = ScanManagerHolder.scanListener as AppSettingsRepository
        listOf(settings::isNotificationEnabled, settings::isSoundEnabled, settings::isVibrationEnabled, settings::isFirstLaunch,
            settings::isTutorialShown, settings::isRatingShown, settings::isLowStorageAlert).forEach {
            val flipped = !it.get()
            it.set(flipped)
            assertEquals(it.name, flipped, it.get())
        }
    }
}
