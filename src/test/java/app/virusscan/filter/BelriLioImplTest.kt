package app.virusscan.filter

import android.os.Looper
import androidx.lifecycle.LiveData
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
class BelriLioImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LookupServer
    private lateinit var belriLio: BelriLioImpl

    @Before
    fun setUp() {
        server = LookupServer(0, Paths.get("stubs/data/vincent/known-bad-hashes.txt")).start()
        System.setProperty("vincent.server.url", server.url())
        app.installApk("com.test.trojan", "sample-trojan-apk")
        app.installApk("com.test.camera", "camera app", "android.permission.CAMERA")
        // What MyApplication sets up at start.
        CoreAppManager.appContext = app
        AntiSDK.instance = AntiSDK(app)
        awaitOffMain { CoreAppManager.startCore() }
        belriLio = BelriLioImpl()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("vincent.server.url")
    }

    private fun <T> LiveData<T>.live(): LiveData<T> = apply { observeForever { } }

    @Test
    fun virusScanProgressesToCompletionAndListsTheInfectedAppWithItsVirusName() {
        val scanned = belriLio.getScannedApps().live()

        val progress = awaitOffMain { belriLio.scanVirus().toList() }

        assertEquals(100, progress.last())
        idleUntil { !scanned.value.isNullOrEmpty() }
        assertEquals(listOf("com.test.trojan" to "Android.Trojan.Sample"), scanned.value!!.map { it.appEntity.pkgName to it.name })
    }

    @Test
    fun anIgnoredVirusMovesToTheIgnoreListAndBack() {
        val scanned = belriLio.getScannedApps().live()
        val ignored = belriLio.getApps().live()
        awaitOffMain { belriLio.scanVirus().toList() }
        idleUntil { !scanned.value.isNullOrEmpty() }
        val item = scanned.value!!.single()

        awaitOffMain { belriLio.updateApp(item) }
        idleUntil { scanned.value!!.isEmpty() && !ignored.value.isNullOrEmpty() }
        assertEquals(listOf("com.test.trojan" to "Android.Trojan.Sample"), ignored.value!!.map { it.appEntity.pkgName to it.name })

        awaitOffMain { belriLio.deleteApp(ignored.value!!.single()) }
        idleUntil { scanned.value!!.isNotEmpty() && ignored.value!!.isEmpty() }
        assertEquals(listOf("com.test.trojan"), scanned.value!!.map { it.appEntity.pkgName })
    }

    @Test
    fun ignoredRisksLeaveTheRiskListForTheWhiteListAndComeBack() {
        val alerts = belriLio.getAlerts().live()
        val whiteList = belriLio.getRiskApps().live()
        awaitOffMain { withContext(Dispatchers.Main) { belriLio.scanRisk().toList() } } // collected on the main thread, as the screen does
        idleUntil { alerts.value?.any { it.appEntity.pkgName == "com.test.camera" } == true }

        val camera = alerts.value!!.single { it.appEntity.pkgName == "com.test.camera" }.appEntity
        awaitOffMain { belriLio.insertAll(listOf(camera)) }
        idleUntil { whiteList.value?.isNotEmpty() == true && alerts.value!!.none { it.appEntity == camera } }
        assertEquals(listOf(camera), whiteList.value)

        awaitOffMain { belriLio.insertApp(camera) }
        idleUntil { whiteList.value!!.isEmpty() && alerts.value!!.any { it.appEntity == camera } }
        assertEquals(emptyList<Any>(), whiteList.value)
    }

    @Test
    fun aRiskAppKeepsItsPermissionsWhenTheScanCompletes() {
        awaitOffMain { withContext(Dispatchers.Main) { belriLio.scanRisk().toList() } }
        // the rebuilt list the scan posts at its end
        shadowOf(Looper.getMainLooper()).idle()

        val camera = belriLio.scanResults.value!!.single { it.appEntity.pkgName == "com.test.camera" }
        assertEquals(listOf("android.permission.CAMERA"), camera.descriptionRiskItem.listPermission.map { it.permissionName })
    }
}
