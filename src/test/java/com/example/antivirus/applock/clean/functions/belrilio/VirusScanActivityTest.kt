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
import sdk.core.installApk
import vincent.server.LookupServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class VirusScanActivityTest {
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
    fun aCleanScanFillsBothBarsThenOpensTheDoneScreenForVirusScan() {
        app.installApk("com.test.notes", "plain notes app")
        startApp()

        // The home grid's goto_virus_scanner_navigation action starts the activity with no extras.
        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.virus_scanner_count_issue_txt)
        idleUntil { status.text.isNotEmpty() }
        assertEquals("0 threats detected", status.text.toString())

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity", next.component!!.className)
        assertEquals(1, next.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertTrue(activity.isFinishing)
        assertNotEquals(0L, PreferencesHolder.preferences.getLong("TIME_SCAN_VIRUS", 0))
    }

    @Test
    fun aScanThatFindsAVirusShowsItOnTheResultScreenAndIgnoringItMovesItOut() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.installApk("com.test.notes", "plain notes app")
        startApp()

        val activity = Robolectric.buildActivity(VirusScanActivity::class.java).setup().get()
        // The scanning screen hands over to the result screen, whose list shows the infected app.
        idleUntil { activity.texts().contains("com.test.trojan") }
        assertTrue(activity.texts().contains("1  Virus"))
        assertTrue(!activity.texts().contains("com.test.notes"))

        // Its card's menu offers "skip"; confirming ignores the app, which leaves the result list.
        activity.findViewById<View>(R.id.setting_more_btn).performClick()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() && popup(activity) != null }
        popup(activity)!!.performClick()
        idleUntil { !activity.texts().contains("com.test.trojan") }
        assertTrue(!activity.texts().contains("1  Virus"))
    }

    private fun popup(activity: VirusScanActivity): View? =
        activity.supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(R.id.tv_skip) }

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
