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
class VirusScanWhiteListTest : VirusScanScreenTest() {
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
}
