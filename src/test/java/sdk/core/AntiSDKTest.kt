package sdk.core

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.antivirus.model.AntiVirusInfo
import app.risk.PermissionRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun installingAnInfectedPackageReportsItThroughOnVirusInfo() {
        val sdk = AntiSDK(app)
        val reported = ArrayList<AntiVirusInfo>()
        sdk.onVirusInfo = { reported += it }
        await { sdk.appMonitor.getAllAppInfo() }

        install("com.test.trojan", "sample-trojan-apk")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.trojan")))
        val end = System.currentTimeMillis() + 20_000
        while (reported.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(AntiVirusInfo("com.test.trojan", "Android.Trojan.Sample")), reported)
    }

    @Test
    fun riskScanListsAppsRequestingSensitivePermissionsInRuleOrder() {
        install("com.test.camera", "c", "android.permission.CAMERA", "android.permission.SEND_SMS")
        install("com.test.quiet", "q", "android.permission.INTERNET")

        val risks = await { AntiSDK(app).scanRisk() }

        assertEquals(listOf("com.test.camera"), risks.map { it.packageName })
        assertEquals(
            listOf("android.permission.SEND_SMS", "android.permission.CAMERA"),
            risks[0].permissions!!.map { it.permissionName }
        )
        assertEquals(true, PermissionRules.permissions.size >= 11)
    }
}
