/*
 * Decides whether the connected Wi-Fi network is encrypted by running a scan and matching the
 * network's BSSID against the scan results. check sets scanning, starts a scan and then polls
 * every 100 ms until the flag is cleared. ScanResultsReceiver clears it on any scan-results
 * broadcast it receives. wifiManager must be assigned before check runs. Every path except one
 * final case reports safe.
 */
package app.wifi2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import com.example.wifiscanner.WifiCauseCode

object WifiEncryptionChecker {
    /**
     * Clears the flag whether or not EXTRA_RESULTS_UPDATED is true, so check goes on to read
     * results even after a failed scan.
     */
    class ScanResultsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                scanning = false
            } else {
                scanning = false
            }
        }
    }

    val scanResultsReceiver = ScanResultsReceiver()
    suspend fun check(info: MyWifiInfo): EncryptionResult {
        var scanned = false

        // Set before startScan, so a broadcast that arrives right after the scan starts cannot be
        // overwritten and leave the loop waiting.
        scanning = true

        // On API 23 and later, the code waits for the broadcast. Below that, it clears the flag at
        // once and reads results without waiting.
        scanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiManager.startScan()
        } else {
            @Suppress("DEPRECATION")
            val result = wifiManager.startScan()
            scanning = false
            result
        }



        // When startScan returns false, nothing is waited for and the previously cached results
        // are used.
        if (!scanned) {
            scanning = false
        } else {
            while (scanning) {
                // Suspends rather than blocks. Cancelling the caller's coroutine ends the wait
                // with a CancellationException, which is outside the try.
                kotlinx.coroutines.delay(100)
            }
        }



        try {
            val scanResults = wifiManager.scanResults
            if (scanResults.isEmpty()) {
                return EncryptionResult(true, null, null)
            }
            var matched = false
            for (r in scanResults) {
                // The BSSIDs are compared as exact strings. Capabilities look like
                // "[WPA2-PSK-CCMP][ESS]", and the "WPA" check also matches WPA2 and WPA3 entries.
                if (r.BSSID == info.wifiInfo.bssid) {
                    matched = true
                    val capa = r.capabilities
                    if (capa.contains("WPA2") || capa.contains("WPA") || capa.contains("WEP")) {
                        // Returns safe at the first matching entry that is encrypted.
                        return EncryptionResult(true)
                    }
                }
            }
            // No entry for the connected network means nothing was checked, which is reported as safe.
            if (!matched) {
                return EncryptionResult(true, null, null)
            }

        } catch (e: Exception) {
            // Any exception raised while reading or matching results is reported as safe.
            return EncryptionResult(true, null, null)
        }
        // Reached only when a matching entry was found and none showed WPA or WEP.
        return EncryptionResult(false, WifiCauseCode.WIFI_NO_PASSWORD, "WiFi has no password")
    }

    lateinit var wifiManager: WifiManager
    /**
     * Shared by every caller, so concurrent check calls use one flag.
     */
    var scanning = false
}
