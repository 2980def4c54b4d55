/*
 * Maps ScanRepository2 onto shared scan tasks and the WifiScannerState singleton. Start, pause,
 * resume and update each call a different task (wifi, encryption, ARP, DNS) inside coroutineScope,
 * which returns only after every coroutine started in it completes. Stop waits on the stored scan
 * job. Progress is exposed through the shared scanState LiveData. getScanRequest builds the wifi
 * info to scan from the active connection.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import app.repositories.ScanRepository2
import app.scan.tasks.scanArp
import app.scan.tasks.scanDns
import app.scan.tasks.scanEncryption
import app.scan.tasks.scanWifi
import app.scan.tasks.WifiScannerState
import app.wifi2.MyWifiInfo
import app.wifi2.ScanStatus
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.coroutineScope

class WifiRepositoryImpl : ScanRepository2 {
    override suspend fun startScan(wifiInfo: MyWifiInfo) {
        coroutineScope {
            scanWifi(wifiInfo)
        }
    }

    override suspend fun stopScan() {
        // Suspends until the stored job completes. With no job it returns at once.
        WifiScannerState.scanJob?.let { job ->
            job.join()
        }
    }

    override suspend fun pauseScan(wifiInfo: MyWifiInfo) {
        coroutineScope {
            scanEncryption(wifiInfo)
        }
    }

    override suspend fun resumeScan(wifiInfo: MyWifiInfo) {
        coroutineScope {
            scanArp(wifiInfo)
        }
    }

    override fun getScanState(): LiveData<ScanStatus> {
        val liveData = WifiScannerState.scanState
        // setValue must run on the main thread. Callers get the LiveData already holding the
        // getState(-1) result.
        liveData.value = WifiScannerState.scanStates.getState(-1)
        return liveData
    }

    override fun getScanRequest(): MyWifiInfo? {
        val appCtx: Context = WifiScannerState.appContext
        return try {
            val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and above, only a wifi transport counts as connected. A missing network or
            // missing capabilities returns null from the whole function, not just from this
            // branch.
            val isConnected = if (Build.VERSION.SDK_INT >= 23) {
                val nw = cm.activeNetwork ?: return null
                val caps = cm.getNetworkCapabilities(nw) ?: return null
                when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> false
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> false
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> false
                    else -> false
                }
            } else {
                // Older APIs fall back to checking the active network info's type.
                val info = cm.activeNetworkInfo
                info != null && info.type == ConnectivityManager.TYPE_WIFI
            }
            if (isConnected) {
                val wifiManager = appCtx.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val info = wifiManager.connectionInfo
                // An empty SSID returns null, the same as missing connection info.
                if (info != null && info.ssid.isNotEmpty()) {
                    MyWifiInfo(info)
                } else null
            } else null
        } catch (se: SecurityException) {
            se.printStackTrace()
            null
        }
    }

    override suspend fun updateScanRequest(wifiInfo: MyWifiInfo) {
        WifiScannerState.scanStates.apply {
            // Each stored state is rebuilt as waiting-for-scanning with its own code, and
            // unknownState gets only -1. This keeps results from an earlier scan from carrying
            // into the DNS scan that follows.
            waitingState = ScanStatus(0, WifiScanResultType.WAITING_FOR_SCANNING)
            safeState = ScanStatus(2, WifiScanResultType.WAITING_FOR_SCANNING)
            unsafeState = ScanStatus(3, WifiScanResultType.WAITING_FOR_SCANNING)
            errorState = ScanStatus(4, WifiScanResultType.WAITING_FOR_SCANNING)
            unknownState = ScanStatus(-1)
        }
        coroutineScope {
            scanDns(wifiInfo)
        }
    }
}
