package sdk.core

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.antivirus.model.AntiVirusInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.DetectedAppVirusActivity
import org.robolectric.Robolectric
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vincent.server.LookupServer
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class AntiSDKTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LookupServer

    @Before
    fun setUp() {
        server = LookupServer(0, Paths.get("stubs/data/vincent/known-bad-hashes.txt")).start()
        System.setProperty("vincent.server.url", server.url())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("vincent.server.url")
    }

    @Test
    fun virusScanMarksTheAppsTheLookupServerNames() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.installApk("com.test.spyware", "sample-spyware-apk")
        app.installApk("com.test.adware", "sample-adware-apk")
        app.installApk("com.test.clean", "a clean app")

        val found = awaitOffMain { AntiSDK(app).scanVirus() }

        assertEquals(
            setOf(
                AntiVirusInfo("com.test.trojan", "Android.Trojan.Sample"),
                AntiVirusInfo("com.test.spyware", "Android.Spyware.Sample")
            ),
            found.toSet()
        )
    }

    @Test
    fun anUnreachableLookupServerGivesNoThreatsAndNoError() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        server.stop()

        assertEquals(emptyList<AntiVirusInfo>(), awaitOffMain { AntiSDK(app).scanVirus() })
    }

    @Test
    fun appsAlreadyCheckedAtTheServersScanVersionAreOnlySentAgainWhenTheVersionGrows() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        val sdk = AntiSDK(app)
        awaitOffMain { sdk.scanVirus() }
        fun rescanWith(version: Int): List<AntiVirusInfo> {
            server.stop()
            val data = File(app.cacheDir, "bad.txt").apply { writeText("version $version\n9bef287b1e3b74a6340abf6c5a69edd1 Malware Android.Trojan.Renamed\n") }
            server = LookupServer(0, data.toPath()).start()
            System.setProperty("vincent.server.url", server.url())
            return awaitOffMain { sdk.scanVirus() }
        }

        assertEquals(listOf(AntiVirusInfo("com.test.trojan", "Android.Trojan.Sample")), rescanWith(3))
        assertEquals(listOf(AntiVirusInfo("com.test.trojan", "Android.Trojan.Renamed")), rescanWith(4))
    }

    @Test
    fun installingAnInfectedPackageOpensTheAlertWhoseStopButtonOpensTheAppPage() {
        val sdk = AntiSDK(app)
        // As MyApplication wires it.
        sdk.onVirusInfo = { DetectedAppVirusActivity.start(app, it.packageName) }
        awaitOffMain { sdk.appMonitor.getAllAppInfo() }

        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.trojan")))
        var alert: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { alert = it } != null }
        assertEquals("com.test.trojan", alert!!.getStringExtra("PACKET_NAME_KEY"))

        val activity = Robolectric.buildActivity(DetectedAppVirusActivity::class.java, alert).setup().get()
        assertEquals("com.test.trojan", activity.findViewById<TextView>(R.id.detected_app_virus_name_txt).text.toString())
        activity.findViewById<View>(R.id.detected_app_virus_stop_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // MyApplication's own AntiSDK may start its alert at any time too; take the intents in order.
        val settings = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className != DetectedAppVirusActivity::class.java.name }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.test.trojan", settings.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAlertsCloseButtonOnlyClosesIt() {
        app.installApk("com.test.trojan", "sample-trojan-apk")
        val intent = Intent(app, DetectedAppVirusActivity::class.java).putExtra("PACKET_NAME_KEY", "com.test.trojan")
        val activity = Robolectric.buildActivity(DetectedAppVirusActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.detected_app_virus_close_btn).performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun riskScanListsAppsRequestingSensitivePermissionsInRuleOrder() {
        app.installApk("com.test.camera", "c", "android.permission.CAMERA", "android.permission.SEND_SMS")
        app.installApk("com.test.quiet", "q", "android.permission.INTERNET")

        val risks = awaitOffMain { AntiSDK(app).scanRisk() }.associateBy { it.packageName }

        assertNull(risks["com.test.quiet"])
        assertEquals(
            listOf("android.permission.SEND_SMS", "android.permission.CAMERA"),
            risks.getValue("com.test.camera").permissions!!.map { it.permissionName }
        )
    }
}
