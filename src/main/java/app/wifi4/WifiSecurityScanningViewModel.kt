/*
 * Runs a stepped WiFi security scan and turns its progress into screen state. Each status from the
 * repository's scan-state LiveData gets a title from its step index and a state suffix, and
 * PROBLEM results are appended to wifiListLive. updateScanResult then upserts a row in scanResults
 * and sets scanResultState; when a step finishes, scanNext asks the repository for the next one.
 * hasProblemLive marks the end of step 4 and records whether the current access point is secured.
 * A WiFi network callback is registered at construction and unregistered in onCleared.
 */
package app.wifi4

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewModelScope as mainScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.database.WifiAccessPointSecuredEntity
import com.antivirusmaster.oneboostcleaner.R
import app.repositories.ScanRepository2
import app.scan.item.ScanningViewItem
import app.scan.item.WifiIssue
import app.wifi.WifiRepositoryImpl
import app.wifi2.MyWifiInfo
import app.wifi2.ScanStatus
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiSecurityScanningViewModel(application: Application) : BaseViewModel(application) {

    val wifiRepository: ScanRepository2 = WifiRepositoryImpl()

    val currentWifi = MutableLiveData<MyWifiInfo>()

    val scanResultState: MediatorLiveData<ScanStatus> = MediatorLiveData<ScanStatus>()
    val wifiListLive = MutableLiveData<List<WifiIssue>>()

    val scanResults = MutableLiveData<List<ScanningViewItem>>()

    val isConnected = MutableLiveData<Boolean>()
    val connectedState = SingleLiveEvent<Boolean>()
    val connectedLive: LiveData<Boolean> = connectedState

    val ssidLive: LiveData<String> = currentWifi.map {
        it?.wifiInfo?.ssid ?: ""
    }

    /**
     * map is lazy, so this body and its database writes run only while hasProblemLive is observed;
     * it sees a status only once updateScanResult sets it, after any delay.
     */
    val hasProblemLive = scanResultState.map {
        if (it.index == 4 && (it.state == WifiScanResultType.PROBLEM || it.state == WifiScanResultType.OK)) {
            currentWifi.value?.let { currentWifi ->
                if (currentWifi.wifiInfo.bssid != null && currentWifi.wifiInfo.bssid != "02:00:00:00:00:00") {
                    wifiListLive.value?.let { wifiList ->
                        if (wifiList.isEmpty()) {
                            viewModelScope.launch {
                                DatabaseHelper.instance!!.getSecuredWifiDao()
                                    .insert(WifiAccessPointSecuredEntity(currentWifi.wifiInfo.bssid!!))
                            }

                        } else {
                            viewModelScope.launch {
                                DatabaseHelper.instance!!.getSecuredWifiDao()
                                    .deleteByMacAddress(currentWifi.wifiInfo.bssid!!)
                            }

                        }

                    }

                }
            }
            true
        } else
            false
    }

    var connectivityManager: ConnectivityManager? = null

    var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        // This registration is paired with the unregister in onCleared; the let below always runs,
        // since the callback was just assigned.
        networkCallback = WifiNetworkCallback(this)
        connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback?.let {
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback!!)
        }

        scanResultState.addSource(wifiRepository.getScanState()) { status ->
            // Case 6 of app lock's shared LiveDataObserver: title of the slot, a PROBLEM is added to
            // wifiListLive in place, then the row text "<title> <state>" goes to updateScanResult.
            var title = when (status.index) {
                0 -> application.getString(R.string.wifi_scanner_check_dns)
                2 -> application.getString(R.string.wifi_scanner_check_ssl)
                3 -> application.getString(R.string.wifi_scanner_check_arp)
                4 -> application.getString(R.string.wifi_scanner_check_encryption)
                else -> ""
            }
            // wifiListLive must already hold an ArrayList when a PROBLEM arrives, or the cast
            // throws.
            if (status.state == WifiScanResultType.PROBLEM) {
                (wifiListLive.value as ArrayList<WifiIssue>).add(WifiIssue(title, status.result?.message))
            }
            // The suffix is chosen by enum ordinal, so reordering WifiScanResultType changes the
            // text. Any other ordinal leaves the title empty, and updateScanResult then adds no
            // row but still sets the state. Index 1 has no title, so its row starts with a space.
            title = when (status.state.ordinal) {
                3 -> String.format("%s %s", title, application.getString(R.string.wifi_scanner_state_problem))
                2 -> String.format("%s %s", title, application.getString(R.string.wifi_scanner_state_checked))
                1 -> String.format("%s %s", title, application.getString(R.string.wifi_scanner_state_checking))
                else -> ""
            }
            // On the main thread (androidx's scope, as the shared observer launched it): the
            // update sets LiveData values.
            mainScope.launch { updateScanResult(status, title) }
        }
    }

    /**
     * Only hands wifiInfo to the repository; currentWifi, which scanNext and hasProblemLive read,
     * is not set here.
     */
    fun startScan(wifiInfo: MyWifiInfo) {
        viewModelScope.launch {
            wifiRepository.updateScanRequest(wifiInfo)
        }
    }

    suspend fun updateScanResult(scanState: ScanStatus, name: String) {

        if (scanState.state == WifiScanResultType.SCANNING) {
            lastScanTime = System.currentTimeMillis()
        }
        if (scanState.state == WifiScanResultType.OK || scanState.state == WifiScanResultType.PROBLEM) {
            // a step that finished within a second of starting waits a second before it is shown
            val scanDuration = System.currentTimeMillis() - lastScanTime
            if (scanDuration < 1000L)
                delay(1000L)
        }

        val scanningViewItem = ScanningViewItem(scanState, name)
        if (scanningViewItem.taskName.isNotEmpty()) {
            // Copies the rows, then replaces the row with the same step index or puts a new step
            // first: rows [2,0] plus step 3 become [3,2,0], and a later step 2 replaces in place.
            val list = ArrayList<ScanningViewItem>()
            scanResults.value?.let { list.addAll(it) }
            val index = scanningViewItem.scanningItem.index
            val indexOf = list.indexOfFirst {
                it.scanningItem.index == index
            }
            if (indexOf != -1) {
                list[indexOf] = scanningViewItem
            } else {
                list.add(0, scanningViewItem)
            }
            scanResults.value = list

        }
        // Setting the mediator's value here, not in its source callback, is what delivers statuses
        // to hasProblemLive.
        scanResultState.value = scanState
        if (scanState.state == WifiScanResultType.OK || scanState.state == WifiScanResultType.PROBLEM)
            scanNext(scanState)
    }

    var isScanning = false
    private var lastScanTime = 0L

    /**
     * Chains steps: a finished step 0 calls startScan, step 2 calls resumeScan and step 3 calls
     * pauseScan. Steps 1 and 4 end the chain, and nothing follows without a currentWifi.
     */
    private suspend fun scanNext(scanState: ScanStatus) {
        val wifiInfo = currentWifi.value ?: return
        when (scanState.index) {
            0 -> wifiRepository.startScan(wifiInfo)
            2 -> wifiRepository.resumeScan(wifiInfo)
            3 -> wifiRepository.pauseScan(wifiInfo)
            else -> {}
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the system stops calling into this cleared view model.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
            networkCallback = null
        }
    }

}
