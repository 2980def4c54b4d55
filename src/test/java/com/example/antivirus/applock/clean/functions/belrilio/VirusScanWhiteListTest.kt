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
// In a JVM of its own: run after the other result-screen tests in one process, the popup menu's white-list entry
// did not open the white list (state that outlives an activity; left open, see the security part in README).
class VirusScanWhiteListTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LookupServer

    @Before
    fun startServer() {
        server = LookupServer(0, Paths.get("stubs/data/vincent/known-bad-hashes.txt")).start()
        System.setProperty("vincent.server.url", server.url())
    }

    /** What MyApplication sets up at start (after the test installed its apps, as on a device). */
    private fun startApp() {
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

    @Test
    fun showMoreSkipsTheCheckedRiskyAppsIntoTheWhiteListAndTheWhiteListGivesThemBack() {
        app.installApk("com.test.camera", "camera app", "android.permission.CAMERA")
        app.installApk("com.test.mic", "recorder app", "android.permission.RECORD_AUDIO")
        startApp()

        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        // The result screen's risk card names both apps; "show more" lists them, all checked.
        idleUntil { activity.texts().containsAll(listOf("com.test.camera", "com.test.mic")) }
        assertTrue(activity.texts().contains("2 Risky apps"))
        activity.findViewById<View>(R.id.show_more_btn).performClick()
        idleUntil { activity.texts().contains("Skip 2 apps") }

        // Unchecking the recorder leaves one app to skip; skipping white-lists the camera app only.
        (findText(activity, "com.test.mic")!!.parent as View).findViewById<View>(R.id.check_button).performClick()
        idleUntil { activity.texts().contains("Skip 1 app") }
        findText(activity, "Skip 1 app")!!.performClick()
        activity.onBackPressed()
        idleUntil { activity.findViewById<View>(R.id.virus_scanner_more_img) != null && activity.texts().contains("com.test.mic") && !activity.texts().contains("com.test.camera") }
        assertTrue(activity.texts().containsAll(listOf("com.test.mic", "1 Risky apps")))

        // The result's menu opens the white list, which shows the camera app; its icon takes it off.
        activity.findViewById<View>(R.id.virus_scanner_more_img).performClick()
        idleUntil { dialogView(activity, R.id.belrilio_popup_menu_white_list_txt) != null }
        dialogView(activity, R.id.belrilio_popup_menu_white_list_txt)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.virus_white_list_result_back_img) != null && activity.texts().contains("com.test.camera") }
        (findText(activity, "com.test.camera")!!.parent as View).findViewById<View>(R.id.item_risk_delete_img).performClick()
        idleUntil { !activity.texts().contains("com.test.camera") }
        assertTrue(activity.texts().contains("No apps in this list"))
    }

    private fun findText(activity: VirusScanActivity, text: String): View? {
        fun find(v: View): View? {
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    private fun dialogView(activity: VirusScanActivity, id: Int): View? =
        activity.supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(id) }

    /** Every text shown under the activity's content view. */
    private fun VirusScanActivity.texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }
}
