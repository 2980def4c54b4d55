package com.example.antivirus.applock.clean.functions.tallarix

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import app.features.SettingItemType
import app.features.SettingScreenViewModel
import app.model.AppEntity
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import app.model.CPUItem
import app.process2.AppProcessInfo
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel
import com.example.antivirus.applock.clean.functions.tallarix.screens.TallaRixActivity
import com.example.antivirus.applock.clean.functions.tallarix.screens.TallaRixResultScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdk.core.awaitOffMain
import sdk.core.awaitStarted
import sdk.core.idleUntil

/** CPU cooler: scan, cool the selected apps under the overlay, done screen; the two-hour cache and the row rules. */
@RunWith(RobolectricTestRunner::class)
class CpuCoolerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<TallaRixActivity>>()

    @Before
    fun setUp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        })
        val main = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The app engine's list of installed apps, reloaded as on a package change.
        awaitOffMain { com.example.applocker.manager.CoreAppManager.startCore() }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // the settings object outlives a test in this JVM
        (ScanManagerHolder.scanListener as AppSettingsRepository).settings.value!!.isTallaRixSkipAllPermission = false
    }

    // The grid's CPU cooler cell starts the activity with no extras.
    private fun start() = Robolectric.buildActivity(TallaRixActivity::class.java).also { controllers += it }.setup().get()

    private fun screen(activity: TallaRixActivity) = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.filterIsInstance<TallaRixResultScreen>()?.firstOrNull()

    private fun isDone(intent: Intent) = intent.component?.className?.endsWith("SuggestionActivity") == true

    @Test
    fun coolingStopsTheSelectedAppsAndTheNextScanLeavesThemOut() {
        val activity = start()
        idleUntil { screen(activity)?.adapter?.currentList?.any { it.appName == "Game" } == true }
        val rows = screen(activity)!!.adapter!!.currentList
        if (rows[0].checkType != CheckState.ALL_CHECK) activity.findViewById<View>(R.id.cooler_item_header_selected_img).performClick()
        while (shadowOf(activity).nextStartedActivity != null) Unit

        // Without the accessibility service Cool down asks for it first.
        activity.findViewById<View>(R.id.btn_cooldown).performClick()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).awaitStarted { true }.action)
        // The settings' "Skip all permissions" switch of the CPU cooler: it cools at once.
        SettingScreenViewModel(app).toggleSetting(SettingItemType.CPU_COOLER_SKIP_ALL_PERMISSION)
        activity.findViewById<View>(R.id.btn_cooldown).performClick()
        val done = shadowOf(activity).awaitStarted(::isDone)
        assertEquals(6, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertNotNull(awaitOffMain { DatabaseHelper.instance!!.getCoolerDao().findByPackageName("com.example.game") })

        // Within two hours the cooled app is not offered again: nothing is left, so the done screen follows the scan.
        val again = start()
        assertEquals(6, shadowOf(again).awaitStarted(::isDone).getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
    }

    @Test
    fun rowsKeepTheirSelectionAndTheHeaderSumsThemUp() {
        val viewModel = ParentCpuCoolerViewModel(app)
        val game = AppEntity("Game", "com.example.game", 0L, "")
        val chat = AppEntity("Chat", "com.example.chat", 0L, "")
        viewModel.refreshItems(listOf(
            CPUItem(game, AppProcessInfo("com.example.game", "Game")),
            CPUItem(chat, AppProcessInfo("com.example.chat", "Chat"), isSuggestion = true),
            CPUItem(null, null)
        ))
        // Suggested rows start unselected; entries without a process are dropped.
        assertEquals(listOf("" to false, "Game" to true, "Chat" to false), viewModel.appList.value!!.map { it.appName to it.selected })
        assertEquals(CheckState.SOME, viewModel.appList.value!![0].checkType)

        // A row the user changed keeps its state when the list is rebuilt.
        viewModel.appList.value = viewModel.appList.value!!.map { if (it.appName == "Chat") it.copy(selected = true) else it }
        viewModel.refreshItems(listOf(CPUItem(chat, AppProcessInfo("com.example.chat", "Chat"), isSuggestion = true)))
        assertEquals(listOf("" to false, "Chat" to true), viewModel.appList.value!!.map { it.appName to it.selected })
        assertEquals(CheckState.ALL_CHECK, viewModel.appList.value!![0].checkType)
    }
}
