/*
 * Runs the encryption check in slot 4 of the shared scan states, after waiting for the previous
 * shared scan job. A new IO job marks the slot SCANNING and gets a result from
 * WifiEncryptionChecker.check for the given network info. It stores OK or PROBLEM according to the
 * result's isSafe flag.
 */
package app.scan.tasks

import app.wifi2.MyWifiInfo
import app.wifi2.WifiEncryptionChecker
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.scanEncryption(wifiInfo: MyWifiInfo) {
    // Wait for the previous scan job before starting a new one
    WifiScannerState.scanJob?.let {
        it.join()
    }
    WifiScannerState.scanJob = launch(Dispatchers.IO) {
        if(!isActive)
            return@launch
        val st = WifiScannerState.scanStates
        st.updateState(4, WifiScanResultType.SCANNING, null)
        WifiScannerState.notifyState(WifiScannerState.instance, st.getState(4))

        var res = WifiEncryptionChecker.check(wifiInfo)

        // Skipped when cancelled, which leaves slot 4 at SCANNING.
        if(isActive) {
            if (res.isSafe) {
                st.updateState(4, WifiScanResultType.OK, res)
            } else {
                st.updateState(4, WifiScanResultType.PROBLEM, res)
            }
            WifiScannerState.notifyState(WifiScannerState.instance, st.getState(4))
        }
    }
}
