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

    private fun install(pkg: String, content: String, vararg permissions: String) {
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeText(content) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path }
        })
    }

    /** Runs [block] off the main thread while the main looper (Volley delivery, Dispatchers.Main) keeps turning. */
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        val job: Deferred<T> = CoroutineScope(Dispatchers.IO).async(block = block)
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }

    @Test
    fun virusScanMarksTheAppsTheLookupServerNames() {
        install("com.test.trojan", "sample-trojan-apk")
        install("com.test.spyware", "sample-spyware-apk")
        install("com.test.adware", "sample-adware-apk")
        install("com.test.clean", "a clean app")

        val found = await { AntiSDK(app).scanVirus() }

        assertEquals(
            setOf(
                AntiVirusInfo("com.test.trojan", "Android.Trojan.Sample"),
                AntiVirusInfo("com.test.spyware", "Android.Spyware.Sample")
            ),
            found.toSet()
        )
    }

    @Test
    fun installingAnInfectedPackageOpensTheAlertWhoseStopButtonOpensTheAppPage() {
        val sdk = AntiSDK(app)
        // As MyApplication wires it.
        sdk.onVirusInfo = { DetectedAppVirusActivity.start(app, it.packageName) }
        await { sdk.appMonitor.getAllAppInfo() }

        install("com.test.trojan", "sample-trojan-apk")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.trojan")))
        var alert: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (alert == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            alert = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals("com.test.trojan", alert!!.getStringExtra("PACKET_NAME_KEY"))

        val activity = Robolectric.buildActivity(DetectedAppVirusActivity::class.java, alert).setup().get()
        assertEquals("com.test.trojan", activity.findViewById<TextView>(R.id.detected_app_virus_name_txt).text.toString())
        activity.findViewById<View>(R.id.detected_app_virus_stop_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.test.trojan", settings.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAlertsCloseButtonOnlyClosesIt() {
        install("com.test.trojan", "sample-trojan-apk")
        val intent = Intent(app, DetectedAppVirusActivity::class.java).putExtra("PACKET_NAME_KEY", "com.test.trojan")
        val activity = Robolectric.buildActivity(DetectedAppVirusActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.detected_app_virus_close_btn).performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun riskScanListsAppsRequestingSensitivePermissionsInRuleOrder() {
        install("com.test.camera", "c", "android.permission.CAMERA", "android.permission.SEND_SMS")
        install("com.test.quiet", "q", "android.permission.INTERNET")

        val risks = await { AntiSDK(app).scanRisk() }.associateBy { it.packageName }

        assertNull(risks["com.test.quiet"])
        assertEquals(
            listOf("android.permission.SEND_SMS", "android.permission.CAMERA"),
            risks.getValue("com.test.camera").permissions!!.map { it.permissionName }
        )
    }
}
