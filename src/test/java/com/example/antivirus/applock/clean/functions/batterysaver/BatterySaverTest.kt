package com.example.antivirus.applock.clean.functions.batterysaver

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.app.AppOpsManager
import android.os.BatteryManager
import android.os.Process
import android.provider.Settings
import app.permission.AppStateHolder
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import org.robolectric.shadows.ShadowSettings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.features.SettingItemType
import app.home.SettingsFragment
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverIgnoreScreen
import com.example.antivirus.applock.clean.startHome
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import android.widget.TextView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatteryActivity
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen
import com.example.applocker.manager.CoreAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.awaitOffMain
import sdk.core.awaitStarted
import sdk.core.idleUntil

/** Battery saver: scan, hibernate under the overlay, done screen; the ignore list and the rules under them. */
@RunWith(RobolectricTestRunner::class)
class BatterySaverTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<BatteryActivity>? = null

    /** The activity is taken down, so its screens stop observing the app-wide app list. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun start(): BatteryActivity = Robolectric.buildActivity(BatteryActivity::class.java).also { controller = it }.setup().get()

    private fun install(pkg: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Before
    fun setUp() {
        install("com.example.game", "Game")
        install("com.example.alarmclock", "Alarm")
        // The app engine's list of installed apps, reloaded as on a package change.
        awaitOffMain { CoreAppManager.startCore() }
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    private fun screen(activity: BatteryActivity) = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.filterIsInstance<BatterySaverResultScreen>()?.firstOrNull()

    private fun rows(activity: BatteryActivity): List<String> {
        // The list's rows (the header row has no name).
        return screen(activity)?.adapter?.currentList?.map { it.appName }?.filter { it.isNotEmpty() } ?: emptyList()
    }

    private fun saved(pkg: String) = awaitOffMain { DatabaseHelper.instance!!.getBatterySaveDao().findByPackageName(pkg) }

    /** Usage access and the overlay given, the accessibility service off: Hibernate asks for the service, and goes on once it is on. */
    @Test
    fun scanShowsTheRunningAppsAndHibernatingLeadsToTheDoneScreen() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        AppStateHolder.refreshPermissions()
        val activity = start()
        idleUntil { activity.findViewById<View>(R.id.btn_battery_save)?.isShown == true && rows(activity).contains("Game") }
        assertEquals(listOf("Alarm", "Game"), rows(activity).sorted())
        // 20 % of a six-hour charge; at 30 % or less the header turns red.
        assertEquals("01h 12m", activity.findViewById<TextView>(R.id.battery_txt).text.toString())

        // The header's box selects every row (the alarm app is only suggested at first).
        activity.findViewById<View>(R.id.cooler_item_header_selected_img).performClick()
        idleUntil { rows(activity).size == 2 && screen(activity)!!.adapter!!.currentList.drop(1).all { it.selected } }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.btn_battery_save).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className?.endsWith("SuggestionActivity") == true })
        assertNull(saved("com.example.game"))
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${AppLockAccessibilityService::class.java.name}")
        AppStateHolder.refreshPermissions()
        val done = shadowOf(activity).awaitStarted { it.component?.className?.endsWith("SuggestionActivity") == true }
        assertEquals(4, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        // Each hibernated app is recorded (the two-hour cache that keeps it out of the next scan).
        assertNotNull(saved("com.example.game"))
        assertNotNull(saved("com.example.alarmclock"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(view: View, text: String): Sequence<TextView> = sequence {
        if (view is TextView && view.text.toString() == text) yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(withText(view.getChildAt(i), text))
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The ignore list (main graph, as the settings' battery-ignore row opens it): an app added there leaves the next scan and is deleted again. */
    @Test
    fun anAppAddedToTheIgnoreListLeavesTheScanAndIsTakenOffAgain() {
        val main = startHome()
        // the home's settings page (its bottom button), laid out at its battery saver "Ignore list" row; the row's click is on its layout
        main.findViewById<View>(R.id.main_setting_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val page = fragments(main.supportFragmentManager).filterIsInstance<SettingsFragment>().first()
        val position = page.settingItemsAdapter.currentList.indexOfFirst { it.id == SettingItemType.BATTERY_SAVER_IGNORE_LIST }
        val list = page.requireView().findViewById<RecyclerView>(R.id.items_rv)
        list.scrollToPosition(position)
        main.findViewById<ViewPager>(R.id.main_viewpager).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        (withText(list.findViewHolderForAdapterPosition(position)!!.itemView, "Ignore list").first().parent as View).performClick()
        val screen = { name: String -> fragments(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == name && it.view != null } }
        idleUntil { screen("BatterySaverIgnoreScreen") != null }
        val ignoreScreen = screen("BatterySaverIgnoreScreen") as BatterySaverIgnoreScreen

        // "Add to ignore list" opens the installed apps; tick Game and add it
        withText(ignoreScreen.requireView(), "Add to ignore list").first().performClick()
        idleUntil { screen("AddIgnoreBatterySaverScreen")?.let { texts(it.requireView()).contains("Game") } == true }
        val addScreen = screen("AddIgnoreBatterySaverScreen")!!
        (withText(addScreen.requireView(), "Game").first().parent as View).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        withText(addScreen.requireView(), "Add").first().performClick()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { ignoreScreen.view != null && texts(ignoreScreen.requireView()).contains("Game") }

        val activity = start()
        idleUntil { activity.findViewById<View>(R.id.btn_battery_save)?.isShown == true && rows(activity).isNotEmpty() }
        assertEquals(listOf("Alarm"), rows(activity))

        // the ignore list's delete button takes Game off the list
        (withText(ignoreScreen.requireView(), "Game").first().parent as View).findViewById<View>(R.id.delete_button).performClick()
        idleUntil { ignoreScreen.adapter.currentList.isEmpty() }
        assertFalse(texts(ignoreScreen.requireView()).contains("Game"))
    }
}
