package app.scan.tasks

import app.wifi2.EncryptionResult
import app.wifi2.MyWifiInfo
import app.wifi2.UrlMapper
import com.example.wifiscanner.WifiCauseCode
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * "Check SSL", state slot 2: each plain-http address in UrlMapper must answer with a redirect to
 * its https address; another answer means the network rewrites traffic (SSL stripping). A network
 * failure reports no internet.
 */
suspend fun CoroutineScope.scanWifi(wifiInfo: MyWifiInfo) {
    WifiScannerState.scanJob?.join()
    WifiScannerState.scanJob = launch(Dispatchers.IO) {
        val st = WifiScannerState.scanStates
        st.updateState(2, WifiScanResultType.SCANNING, null)
        WifiScannerState.notifyState(WifiScannerState.instance, st.getState(2))

        val res = try {
            val wrong = UrlMapper.redirects.entries.firstOrNull { (from, to) ->
                val connection = URL(from).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                try {
                    connection.responseCode
                    connection.getHeaderField("Location") != to
                } finally {
                    connection.disconnect()
                }
            }
            if (wrong == null) EncryptionResult(true)
            else EncryptionResult(false, WifiCauseCode.SSL_INVALID_REDIRECT, "${wrong.key} is not redirected to ${wrong.value}")
        } catch (ex: IOException) {
            EncryptionResult(false, WifiCauseCode.NO_INTERNET, "No internet")
        }

        if (isActive) {
            st.updateState(2, if (res.isSafe) WifiScanResultType.OK else WifiScanResultType.PROBLEM, res)
            WifiScannerState.notifyState(WifiScannerState.instance, st.getState(2))
        }
    }
}
