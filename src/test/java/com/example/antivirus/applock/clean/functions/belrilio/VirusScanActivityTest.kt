package com.example.antivirus.applock.clean.functions.belrilio

import adgate.AdGate
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.manager.CoreAppManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.AntiSDK
import sdk.core.awaitOffMain
import sdk.core.idleUntil
import sdk.core.awaitStarted
import sdk.core.installApk
import vincent.server.LookupServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class VirusScanActivityTest : VirusScanScreenTest() {
    @Test
    fun aCleanScanFillsBothBarsThenOpensTheDoneScreenForVirusScan() {
        app.installApk("com.test.notes", "plain notes app")
        startApp()

        // The home grid's goto_virus_scanner_navigation action starts the activity with no extras.
        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.virus_scanner_count_issue_txt)
        idleUntil { status.text.isNotEmpty() }
        assertEquals("0 threats detected", status.text.toString())

        val next = shadowOf(activity).awaitStarted { it.component?.className == "com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity" }
        assertEquals(1, next.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertTrue(activity.isFinishing)
        assertNotEquals(0L, PreferencesHolder.preferences.getLong("TIME_SCAN_VIRUS", 0))
    }

    @Test
    fun aScanThatFindsVirusesShowsThemOnTheResultScreenAndIgnoringOneMovesItToTheIgnoreList() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.installApk("com.test.spyware", "sample-spyware-apk")
        app.installApk("com.test.notes", "plain notes app")
        startApp()

        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        // The scanning screen hands over to the result screen, whose list shows the infected apps.
        idleUntil { activity.texts().containsAll(listOf("com.test.trojan", "com.test.spyware")) }
        assertTrue(activity.texts().contains("2  Virus"))
        assertTrue(!activity.texts().contains("com.test.notes"))

        // A card's menu offers "skip"; confirming ignores that app, which leaves the result list.
        (findText(activity, "com.test.trojan")!!.parent.parent as View).findViewById<View>(R.id.setting_more_btn).performClick()
        idleUntil { dialogView(activity, R.id.tv_skip) != null }
        dialogView(activity, R.id.tv_skip)!!.performClick()
        idleUntil { !activity.texts().contains("com.test.trojan") }
        assertTrue(activity.texts().containsAll(listOf("com.test.spyware", "1  Virus")))

        // The result's menu opens the ignore list, which shows it; its icon takes it off again.
        activity.findViewById<View>(R.id.virus_scanner_more_img).performClick()
        idleUntil { dialogView(activity, R.id.belrilio_popup_menu_ignore_list_txt) != null }
        dialogView(activity, R.id.belrilio_popup_menu_ignore_list_txt)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.virus_ignore_list_back_img) != null && activity.texts().contains("com.test.trojan") }
        (findText(activity, "com.test.trojan")!!.parent as View).findViewById<View>(R.id.item_risk_delete_img).performClick()
        idleUntil { !activity.texts().contains("com.test.trojan") }
        assertTrue(activity.texts().contains("No apps in this list"))
    }

    @Test
    fun uninstallOnAnInfectedAppsCardAsksTheSystemToRemoveIt() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        startApp()

        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        idleUntil { activity.texts().contains("com.test.trojan") }
        activity.findViewById<View>(R.id.unistall_btn).performClick()
        val delete = shadowOf(activity).awaitStarted { it.action == android.content.Intent.ACTION_DELETE }
        assertEquals("package:com.test.trojan", delete.dataString)
    }

    @Test
    fun resolveAllUninstallsEachVirusThenAsksOnceToWhiteListTheRisks() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.installApk("com.test.camera", "camera app", "android.permission.CAMERA")
        startApp()

        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        idleUntil { activity.texts().containsAll(listOf("com.test.trojan", "com.test.camera")) }
        findText(activity, "Resolve all")!!.performClick()

        // The virus goes to the system's uninstall page, then one dialog asks about all the risks.
        assertEquals("package:com.test.trojan", shadowOf(activity).awaitStarted { it.action == android.content.Intent.ACTION_DELETE }.dataString)
        idleUntil { dialogView(activity, R.id.ok_button) != null }
        dialogView(activity, R.id.ok_button)!!.performClick()
        idleUntil { !activity.texts().contains("com.test.camera") }
        assertTrue(activity.texts().containsAll(listOf("com.test.trojan", "Resolve all")))
    }

    /** Show more: a row opens its risk detail dialog; a rotation then drops the dialog, whose item is gone, without a crash. */
    @Test
    fun theRiskDetailDialogIsDroppedWhenTheActivityIsRecreated() {
        app.installApk("com.test.camera", "camera app", "android.permission.CAMERA")
        startApp()

        val controller = Robolectric.buildActivity(VirusScanActivity::class.java).setup()
        idleUntil { controller.get().texts().contains("com.test.camera") }
        controller.get().findViewById<View>(R.id.show_more_btn).performClick()
        idleUntil { controller.get().texts().contains("Skip 1 app") }
        (findText(controller.get(), "com.test.camera")!!.parent as View).performClick()
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag("RiskDetailDialog") != null }
        controller.recreate()
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag("RiskDetailDialog") == null }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("RiskDetailDialog"))
    }
}

/** The virus-scan screens' tests: the lookup stand-in, the app's start and the view look-ups they share. */
abstract class VirusScanScreenTest {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var server: LookupServer

    @Before
    fun startServer() {
        server = LookupServer(0, Paths.get("stubs/data/vincent/known-bad-hashes.txt")).start()
        System.setProperty("vincent.server.url", server.url())
    }

    /** What MyApplication sets up at start (after the test installed its apps, as on a device). */
    protected fun startApp() {
        PreferencesHolder.preferences = app.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        AdGate.instance = AdGate(app)
        CoreAppManager.appContext = app
        AntiSDK.instance = AntiSDK(app)
        awaitOffMain { CoreAppManager.startCore() }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("vincent.server.url")
    }

    protected fun findText(activity: VirusScanActivity, text: String): View? {
        fun find(v: View): View? {
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    protected fun dialogView(activity: VirusScanActivity, id: Int): View? =
        activity.supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(id) }

    /** Every text shown under the activity's content view. */
    protected fun VirusScanActivity.texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }
}
