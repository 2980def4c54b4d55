package app.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import app.scan.tasks.WifiScannerState
import app.wifi2.ContextHolder
import app.wifi2.IpUtils
import app.wifi2.MyWifiInfo
import app.wifi2.UrlMapper
import app.wifi2.WifiEncryptionChecker
import app.wifi2.WifiHelper
import arp.ArpTable
import com.example.wifiscanner.WifiCauseCode
import com.example.wifiscanner.WifiScanResultType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import sdk.core.awaitOffMain
import sdk.core.idleUntil
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.wifiscanner.WifiScanerActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WifiRepositoryImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val repository = WifiRepositoryImpl()
    private val wifi = MyWifiInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setBSSID("aa:bb:cc:00:00:01") })
    private val redirects = HashMap(UrlMapper.redirects)
    private lateinit var web: HttpServer

    @Before
    fun setUp() {
        // What MyApplication wires at start.
        WifiScannerState.appContext = app
        ContextHolder.context = app
        WifiHelper.wifiManager = wifiManager
        WifiEncryptionChecker.wifiManager = wifiManager
        setDhcp(dns1 = "8.8.8.8", dns2 = "8.8.4.4")
        // The "SSL" check asks the plain-http addresses; here they are served on this machine.
        web = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.responseHeaders.add("Location", "https://secure.example/"); it.sendResponseHeaders(301, -1); it.close() }
            start()
        }
        UrlMapper.redirects.clear()
        UrlMapper.redirects["http://127.0.0.1:${web.address.port}/"] = "https://secure.example/"
        ArpTable.source = File(app.cacheDir, "arp").apply {
            writeText("IP address HW type Flags HW address Mask Device\n127.0.0.2 0x1 0x2 aa:bb:cc:00:00:02 * wlan0\n127.0.0.3 0x1 0x2 aa:bb:cc:00:00:03 * wlan0\n")
        }
        shadowOf(wifiManager).setStartScanSucceeds(false)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412)))
    }

    @After
    fun tearDown() {
        web.stop(0)
        UrlMapper.redirects.clear()
        UrlMapper.redirects.putAll(redirects)
    }

    private fun setDhcp(dns1: String, dns2: String) {
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply {
            this.dns1 = IpUtils.ipToInt(dns1)
            this.dns2 = IpUtils.ipToInt(dns2)
            gateway = IpUtils.ipToInt("127.0.0.1")
        })
    }

    /** Runs the four checks in the order the screen's view model chains them; returns the slots' final states. */
    private fun runAllChecks(): List<WifiScanResultType> {
        runBlocking {
            repository.updateScanRequest(wifi)
            repository.startScan(wifi)
            repository.resumeScan(wifi)
            repository.pauseScan(wifi)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(0, 2, 3, 4).map { WifiScannerState.scanStates.getState(it).state }
    }

    @Test
    fun wifiCheckPassesAllFourChecksOnASafeNetwork() {
        assertEquals(List(4) { WifiScanResultType.OK }, runAllChecks())
        assertEquals(4, WifiScannerState.scanState.value!!.index)
    }

    @Test
    fun dnsOutsideTheReferenceListIsAProblem() {
        setDhcp(dns1 = "9.9.9.9", dns2 = "8.8.4.4")
        assertEquals(WifiScanResultType.PROBLEM, runAllChecks()[0])
        val result = WifiScannerState.scanStates.getState(0).result!!
        assertEquals(WifiCauseCode.DNS_INVALID_DNS1, result.causeCode)
        assertEquals("DNS1 is not in list 8.8.8.8, 8.8.4.4 or 127.0.0.1", result.message)
    }

    @Test
    fun aWrongRedirectFailsTheSslCheck() {
        UrlMapper.redirects.replaceAll { _, _ -> "https://elsewhere.example/" }
        assertEquals(WifiScanResultType.PROBLEM, runAllChecks()[1])
        assertEquals(WifiCauseCode.SSL_INVALID_REDIRECT, WifiScannerState.scanStates.getState(2).result!!.causeCode)
    }

    @Test
    fun twoHostsWithOneMacFailTheArpCheck() {
        ArpTable.source.writeText("IP address HW type Flags HW address Mask Device\n127.0.0.2 0x1 0x2 aa:bb:cc:00:00:09 * wlan0\n127.0.0.3 0x1 0x2 aa:bb:cc:00:00:09 * wlan0\n")
        assertEquals(WifiScanResultType.PROBLEM, runAllChecks()[2])
        assertEquals(WifiCauseCode.ARP_DUBLICATE_MAC, WifiScannerState.scanStates.getState(3).result!!.causeCode)
    }

    @Test
    fun theEncryptionCheckWaitsForAFreshScanAnnouncedBySCAN_RESULTS() {
        // Registered at start by MyApplication.
        app.registerReceiver(WifiEncryptionChecker.scanResultsReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(wifiManager).setStartScanSucceeds(true)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("home", "aa:bb:cc:00:00:01", "[ESS]", -50, 2412)))

        // Off the main thread, as the check task runs it, so the broadcast can be delivered.
        val result = awaitOffMain { WifiEncryptionChecker.check(wifi) }

        assertEquals(WifiCauseCode.WIFI_NO_PASSWORD, result.causeCode)
        assertEquals(false, WifiEncryptionChecker.scanning)
        app.unregisterReceiver(WifiEncryptionChecker.scanResultsReceiver)
    }

    @Test
    fun theConnectedAccessPointWithoutWpaOrWepIsAnOpenNetwork() {
        shadowOf(wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("other", "aa:bb:cc:00:00:07", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
            ShadowScanResult.newInstance("home", "aa:bb:cc:00:00:01", "[ESS]", -50, 2412)
        ))
        assertEquals(WifiScanResultType.PROBLEM, runAllChecks()[3])
        assertEquals(WifiCauseCode.WIFI_NO_PASSWORD, WifiScannerState.scanStates.getState(4).result!!.causeCode)
    }

    /** The phone is on the Wi-Fi network "home" (the access point of the scan results). */
    private fun connectToHome() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("home"); shadowOf(it).setBSSID("aa:bb:cc:00:00:01")
        })
    }

    private fun WifiScanerActivity.texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    @Test
    fun theWifiCheckRunsFromItsActivityAndASafeNetworkIsStoredThenTheDoneScreenOpens() {
        connectToHome()
        // The home grid's wifi_security_navigation action starts the activity.
        val activity = Robolectric.buildActivity(WifiScanerActivity::class.java).setup().get()
        idleUntil { activity.texts().contains("Check encryption Checked") }
        assertTrue(activity.texts().containsAll(listOf("Check DNS Checked", "Check SSL Checked", "Check ARP spoofing Checked")))

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity", next.component!!.className)
        assertEquals(8, next.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        val stored = awaitOffMain {
            DatabaseHelper.instance!!.openHelper.readableDatabase.query("SELECT mac_address FROM secured_wifi").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        assertEquals(listOf("aa:bb:cc:00:00:01"), stored)
    }

    @Test
    fun aNetworkWithAProblemOpensTheNotSafeScreenWithTheProblem() {
        connectToHome()
        setDhcp(dns1 = "9.9.9.9", dns2 = "8.8.4.4")
        val activity = Robolectric.buildActivity(WifiScanerActivity::class.java).setup().get()
        idleUntil { activity.texts().contains("DNS1 is not in list 8.8.8.8, 8.8.4.4 or 127.0.0.1") }
        assertTrue(activity.texts().containsAll(listOf("This Wi-Fi is not safe", "Check DNS")))
    }

    @Test
    fun withoutWifiTheCheckShowsTheNoInternetScreen() {
        val activity = Robolectric.buildActivity(WifiScanerActivity::class.java).setup().get()
        idleUntil { activity.texts().contains("Open Wi-Fi settings") }
        assertTrue(activity.texts().contains("Connect to a Wi-Fi network to check it."))
    }
}
