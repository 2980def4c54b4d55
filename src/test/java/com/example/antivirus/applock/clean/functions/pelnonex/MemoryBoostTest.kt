package com.example.antivirus.applock.clean.functions.pelnonex

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.database.MemoryBoostIgnoreEntity
import app.features.FeatureType
import app.features.SettingItemType
import app.imagecache.PreferencesHolder
import app.model.AppSetting
import app.process.ProcessInfoEntity
import app.home.HomeFragment
import app.home.SettingsFragment
import app.repositories.ScanManagerHolder
import app.permission.AppStateHolder
import app.permission.ToastState
import app.process3.CoreProcessManager
import app.clean.memory.MemoryDatabaseFunctions
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import com.example.antivirus.applock.clean.startHome
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexActivity
import com.example.antivirus.applock.clean.functions.pelnonex.viewmodels.MemoryParentViewModel
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import sdk.core.awaitOffMain
import sdk.core.awaitStarted
import sdk.core.idleUntil
import java.util.concurrent.TimeUnit

/** Memory boost: scan the running user apps minus the ignore list, stop the selected ones, done screen; ignore list. */
@RunWith(RobolectricTestRunner::class)
class MemoryBoostTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun install(pkg: String, label: String) {
        val spm = shadowOf(app.packageManager)
        spm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val activity = ComponentName(pkg, "$pkg.Main")
        spm.addActivityIfNotPresent(activity)
        spm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // as the system announces an install; the app list reloads
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        idleUntil { synchronized(CoreAppManager.listAppInfo) { CoreAppManager.listAppInfo.any { it.pkgName == pkg } } }
    }

    /**
     * The apps were last used ten minutes ago: not "recent" for the keep-alive rule. (The process
     * monitor stamps an app it first sees running as just used; the second write outlasts its tick.)
     */
    private fun usedLongAgo(vararg pkgs: String) = repeat(2) {
        awaitOffMain {
            pkgs.forEach { com.example.processmanager.db.DatabaseHelper.instance!!.processInfoDao()
                .insert(ProcessInfoEntity(it, false, System.currentTimeMillis() - 600_000)) }
        }
        val tick = System.currentTimeMillis() + 2500
        if (it == 0) idleUntil { System.currentTimeMillis() > tick }
    }

    /** The user turned the accessibility service on and allowed the overlay. */
    @Before
    fun grantAccessibilityAndOverlay() {
        // the database object outlives a test in this JVM
        awaitOffMain { DatabaseHelper.instance!!.clearAllTables() }
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${AppLockAccessibilityService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)
        AppStateHolder.refreshPermissions()
        install("com.example.game", "Game")
        install("com.example.maps", "Maps")
        usedLongAgo("com.example.game", "com.example.maps")
    }

    /** A permission prompt leaves a process-wide watch running (PermissionRequest.beforeRequest); it ends with the test. */
    @After
    fun endPermissionWatch() {
        ToastState.job?.cancel()
        AppStateHolder.isSettingActivityOpen = false
        // the settings object outlives a test in this JVM
        ScanManagerHolder.scanListener.isDarkModeEnabled = false
    }

    private fun ignore(vararg pkgs: String) = awaitOffMain {
        DatabaseHelper.instance!!.getMemoryBoostIgnoreDao().insert(pkgs.map { MemoryBoostIgnoreEntity(it) })
    }

    private fun node(id: String?, text: String?, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = id
            this.text = text
            isEnabled = true
            isClickable = true
            children.forEach { Shadow.extract<ShadowAccessibilityNodeInfo>(this).addChild(it) }
        }

    private fun windowEvent(className: String, root: AccessibilityNodeInfo) =
        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            this.className = className
            Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(root)
        }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The home's feature dispatch (HomeFragment.openFeature) leads to the boost activity, as the app reaches it. */
    private fun openFromHome(): Intent {
        val main = startHome()
        main.findViewById<View>(R.id.main_menu_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().first().openFeature(FeatureType.MEMORY_BOOTS)
        var started: Intent? = null
        idleUntil {
            started = started ?: generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == PelnoNexActivity::class.java.name }
            started != null
        }
        return started!!
    }

    /** The home's settings page (its bottom button), scrolled to the row of the given type and laid out: the row's view. */
    private fun settingsRow(main: MainActivity, type: SettingItemType): View {
        main.findViewById<View>(R.id.main_setting_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val page = fragments(main.supportFragmentManager).filterIsInstance<SettingsFragment>().first()
        val position = page.settingItemsAdapter.currentList.indexOfFirst { it.id == type }
        page.requireView().findViewById<RecyclerView>(R.id.items_rv).scrollToPosition(position)
        main.findViewById<ViewPager>(R.id.main_viewpager).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return page.requireView().findViewById<RecyclerView>(R.id.items_rv).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A row's click is on its layout, the title's parent. */
    private fun tapRow(row: View, title: String) = (withText(row, title).first().parent as View).performClick()

    @Test
    fun boostStopsTheSelectedRunningAppsOneByOneAndOpensTheDoneScreen() {
        install("com.example.music", "Music")
        ignore("com.example.music")
        val service = Robolectric.setupService(AppLockAccessibilityService::class.java)

        val activity = Robolectric.buildActivity(PelnoNexActivity::class.java, openFromHome()).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.btn_cooldown)?.isShown == true && texts(activity.window.decorView).contains("Maps") }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Running apps", "Game", "Maps")))
        // the ignored app is not offered
        assertFalse(shown.contains("Music"))

        activity.findViewById<View>(R.id.btn_cooldown).performClick()
        idleUntil { activity.findViewById<View>(R.id.resolvinglist) != null }
        // Each app: the Settings app-details screen opens, the service presses Force stop and the dialog's OK.
        val stopped = mutableListOf<String>()
        repeat(2) {
            var details: Intent? = null
            idleUntil {
                details = details ?: generateSequence { shadowOf(activity).nextStartedActivityForResult }
                    .map { it.intent }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
                details != null
            }
            stopped += details!!.data!!.schemeSpecificPart
            val forceStop = node("com.android.settings:id/force_stop_button", "Force stop")
            service.onAccessibilityEvent(windowEvent("com.android.settings.applications.InstalledAppDetailsTop", node(null, null, forceStop)))
            ShadowLooper.idleMainLooper()
            assertTrue(Shadow.extract<ShadowAccessibilityNodeInfo>(forceStop).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK))
            val ok = node("android:id/button1", "OK")
            service.onAccessibilityEvent(windowEvent("android.app.AlertDialog", node(null, null, ok)))
            ShadowLooper.idleMainLooper()
            assertTrue(Shadow.extract<ShadowAccessibilityNodeInfo>(ok).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK))
        }
        assertEquals(setOf("com.example.game", "com.example.maps"), stopped.toSet())

        var done: Intent? = null
        idleUntil {
            done = done ?: generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity" }
            done != null
        }
        assertEquals(5, done!!.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        // the boosted apps are stored with their time (they stay out of the next two hours' scans)
        val boosted = awaitOffMain { listOf("com.example.game", "com.example.maps").map { DatabaseHelper.instance!!.getMemoryDao().existsByPackageName(it) } }
        assertEquals(listOf(true, true), boosted)
    }

    @Test
    fun untickingTheOnlySelectedAppKeepsTheListWithBoostDisabled() {
        ignore("com.example.maps")
        val activity = Robolectric.buildActivity(PelnoNexActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.btn_cooldown)?.isShown == true && texts(activity.window.decorView).contains("Game") }
        (generateSequence(withText(activity.window.decorView, "Game").first() as View) { it.parent as? View }
            .first { it.id == R.id.cpu_item_view }).performClick()
        val boost = activity.findViewById<TextView>(R.id.btn_cooldown)
        idleUntil { !boost.isEnabled }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(activity.isFinishing)
        assertTrue(boost.isShown && !boost.isEnabled)
    }

    @Test
    fun withoutTheAccessibilityServiceBoostOpensItsSettings() {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0)
        AppStateHolder.refreshPermissions()
        val activity = Robolectric.buildActivity(PelnoNexActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.btn_cooldown)?.isShown == true && texts(activity.window.decorView).contains("Maps") }

        activity.findViewById<View>(R.id.btn_cooldown).performClick()
        var asked: Intent? = null
        idleUntil {
            asked = asked ?: generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .map { it.intent }.firstOrNull { it.action == "android.settings.ACCESSIBILITY_SETTINGS" }
            asked != null
        }
        // nothing is stopped before the grant
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    /** The settings page's "Skip all permissions" row of the boost is stored; Boost then stops the apps without asking for the accessibility service. */
    @Test
    fun skipAllPermissionsSettingLetsBoostGoOnWithoutAskingForThem() {
        tapRow(settingsRow(startHome(), SettingItemType.BOOST_SKIP_ALL_PERMISSION), "Skip all permissions")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val stored = com.google.gson.Gson().fromJson(PreferencesHolder.preferences.getString("APP_SETTING_KEY", ""), AppSetting::class.java)
        assertTrue(stored.isMemoryBoostSkipAllPermission)

        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0)
        AppStateHolder.refreshPermissions()
        // the home's start had the process monitor see both apps run just now
        usedLongAgo("com.example.game", "com.example.maps")
        val activity = Robolectric.buildActivity(PelnoNexActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.btn_cooldown)?.isShown == true && texts(activity.window.decorView).contains("Maps") }
        activity.findViewById<View>(R.id.btn_cooldown).performClick()
        // the resolving overlay runs at once; no grant is asked for
        idleUntil { activity.findViewById<View>(R.id.resolvinglist) != null }
        assertTrue(activity.findViewById<View>(R.id.resolvinglist) != null)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == "android.settings.ACCESSIBILITY_SETTINGS" })
    }

    private fun scanRows(): List<Pair<String, Boolean>> {
        val viewModel = MemoryParentViewModel(app)
        viewModel.mergedItems.observeForever {}
        awaitOffMain { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.repository.startScan() } }
        idleUntil { viewModel.repository.scanDoneLive.value == true && viewModel.mergedItems.value?.any { it.appEntity != null } == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return viewModel.mergedItems.value!!.filter { it.appEntity != null }.map { it.appName to it.selected }
    }

    @Test
    fun scanLeavesOutIgnoredAndRecentlyBoostedAppsAndOnlySuggestsKeepAliveOnes() {
        install("com.example.alarmclock", "Alarm")
        install("com.example.music", "Music")
        ignore("com.example.music")
        awaitOffMain { CoreProcessManager.getRunningProcessManager().first { it.pkgName == "com.example.maps" }
            .let { MemoryDatabaseFunctions.updateData(it) } }

        val rows = scanRows()

        // clock/alarm apps are kept alive: listed, not checked; this app itself is never listed
        assertEquals(listOf("Alarm" to false, "Game" to true), rows.sortedBy { it.first })
    }

    /** Only ignored apps running: nothing is left to boost, and the scan goes to the done screen as an empty one does. */
    @Test
    fun scanFindingOnlyIgnoredAppsOpensTheDoneScreen() {
        ignore("com.example.game", "com.example.maps")
        val activity = Robolectric.buildActivity(PelnoNexActivity::class.java).setup().get()
        val done = shadowOf(activity).awaitStarted { it.component?.className == "com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity" }
        assertEquals(5, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
    }

    private fun ignored() = awaitOffMain { DatabaseHelper.instance!!.getMemoryBoostIgnoreDao().observeAll() }
        .also { live -> live.observeForever {} ; idleUntil { live.value != null } }.value!!.map { it.packageName }.sorted()

    private fun withText(view: View, text: String): Sequence<TextView> = sequence {
        if (view is TextView && view.text.toString() == text) yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(withText(view.getChildAt(i), text))
    }

    /** The ignore list, opened by the home's settings page (the memory boost's "Ignore list" row): add an app from the add screen, remove one. */
    @Test
    fun ignoreListAddsAndRemovesApps() {
        ignore("com.example.game")
        val main = startHome()
        tapRow(settingsRow(main, SettingItemType.BOOST_IGNORE_LIST), "Ignore list")
        val screen = { name: String -> fragments(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == name && it.view != null } }
        idleUntil { screen("PelnoNexIgnoreScreen")?.let { texts(it.requireView()).contains("Game") } == true }
        val ignoreScreen = screen("PelnoNexIgnoreScreen")!!

        // "Add to ignore list" opens the installed apps not ignored yet; tick Maps and add it
        withText(ignoreScreen.requireView(), "Add to ignore list").first().performClick()
        idleUntil { screen("AddIgnoreBoostScreen")?.let { texts(it.requireView()).contains("Maps") } == true }
        val addScreen = screen("AddIgnoreBoostScreen")!!
        assertFalse(texts(addScreen.requireView()).contains("Game"))
        (withText(addScreen.requireView(), "Maps").first().parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        withText(addScreen.requireView(), "Add").first().performClick()
        idleUntil { ignored() == listOf("com.example.game", "com.example.maps") }
        assertEquals(listOf("com.example.game", "com.example.maps"), ignored())

        // the ignore list's delete button takes Game off the list
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { ignoreScreen.view != null && texts(ignoreScreen.requireView()).contains("Maps") }
        (withText(ignoreScreen.requireView(), "Game").first().parent as View).findViewById<View>(R.id.delete_button).performClick()
        idleUntil { ignored() == listOf("com.example.maps") }
        assertEquals(listOf("com.example.maps"), ignored())
    }
}
