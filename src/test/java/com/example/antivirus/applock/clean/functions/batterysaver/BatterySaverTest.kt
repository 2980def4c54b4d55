package com.example.antivirus.applock.clean.functions.batterysaver

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import app.batterysaver.viewmodel.AddIgnoreBatterySaverViewModel
import app.batterysaver.viewmodel.IgnoreBatterySaverViewModel
import app.batterysaver.viewmodel.onRemoveEvroNiaIgnore
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatteryActivity
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    private fun screen(activity: BatteryActivity) = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.filterIsInstance<BatterySaverResultScreen>()?.firstOrNull()

    private fun rows(activity: BatteryActivity): List<String> {
        // The list's rows (the header row has no name).
        return screen(activity)?.adapter?.currentList?.map { it.appName }?.filter { it.isNotEmpty() } ?: emptyList()
    }

    private fun saved(pkg: String) = awaitOffMain { DatabaseHelper.instance!!.getBatterySaveDao().findByPackageName(pkg) }

    @Test
    fun scanShowsTheRunningAppsAndHibernatingLeadsToTheDoneScreen() {
        // The setting that skips the accessibility and overlay prompts.
        (ScanManagerHolder.scanListener as AppSettingsRepository).settings.value!!.isBatterySaverSkipAllPermission = true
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
        val done = shadowOf(activity).awaitStarted { it.component?.className?.endsWith("SuggestionActivity") == true }
        assertEquals(4, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        // Each hibernated app is recorded (the two-hour cache that keeps it out of the next scan).
        assertNotNull(saved("com.example.game"))
        assertNotNull(saved("com.example.alarmclock"))
    }

    @Test
    fun anAppAddedToTheIgnoreListLeavesTheScanAndIsTakenOffAgain() {
        awaitOffMain { CoreAppManager.startCore() }
        val add = AddIgnoreBatterySaverViewModel(app)
        val ignoreList = IgnoreBatterySaverViewModel(app)
        add.apps.observeForever {}
        ignoreList.ignoreList.observeForever {}
        idleUntil { add.apps.value?.any { it.appEntity.pkgName == "com.example.game" } == true }
        add.addToIgnoreList(listOf("com.example.game"))
        idleUntil { ignoreList.ignoreList.value?.map { it.appEntity.pkgName } == listOf("com.example.game") }
        // It is no longer offered for adding.
        idleUntil { add.apps.value?.none { it.appEntity.pkgName == "com.example.game" } == true }

        val activity = start()
        idleUntil { activity.findViewById<View>(R.id.btn_battery_save)?.isShown == true && rows(activity).isNotEmpty() }
        assertEquals(listOf("Alarm"), rows(activity))

        runBlocking { onRemoveEvroNiaIgnore(ignoreList, ignoreList.ignoreList.value!!.first()) }
        idleUntil { ignoreList.ignoreList.value?.isEmpty() == true }
        assertFalse(ignoreList.emptyState.value == false)
    }
}
