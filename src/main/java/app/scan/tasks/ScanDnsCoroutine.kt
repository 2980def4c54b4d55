/*
 * Runs the DNS check in slot 0 of the shared scan states, after the previous shared scan job
 * finishes. Each DHCP DNS address must be in WifiHelper.dnsServers or equal the gateway. The first
 * failure becomes a PROBLEM result, and otherwise the result is OK.
 */
package app.scan.tasks

import app.wifi2.EncryptionResult
import app.wifi2.MyWifiInfo
import app.wifi2.WifiHelper
import com.example.wifiscanner.WifiCauseCode
import app.wifi2.IpUtils
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.scanDns(wifiInfo: MyWifiInfo) {
    // Wait for the previous scan job before starting a new one
    WifiScannerState.scanJob?.let {
        it.join()
    }
    WifiScannerState.scanJob = launch(Dispatchers.IO) {
        if(!isActive)
            return@launch
        val st = WifiScannerState.scanStates
        st.updateState(0, WifiScanResultType.SCANNING, null)
        WifiScannerState.notifyState(WifiScannerState.instance, st.getState(0))

        var dns1 = WifiHelper.wifiManager.dhcpInfo.dns1
        var dns2 = WifiHelper.wifiManager.dhcpInfo.dns2
        var gateway = WifiHelper.wifiManager.dhcpInfo.gateway
        var res = WifiHelper.dnsServers
        // dns1 is tested first, so when both fail only DNS_INVALID_DNS1 is reported. A dns1 equal
        // to the gateway passes whatever the list holds.
        var result = if(!res.contains(dns1) && dns1 != gateway)
            EncryptionResult(false, WifiCauseCode.DNS_INVALID_DNS1, "DNS1 is not in list 8.8.8.8, 8.8.4.4 or ${IpUtils.intToIp(gateway)}")
        else if(!res.contains(dns2) && dns2 != gateway)
            EncryptionResult(false, WifiCauseCode.DNS_INVALID_DNS2, "DNS2 is not in list 8.8.8.8, 8.8.4.4 or ${IpUtils.intToIp(gateway)}")
        else
            EncryptionResult(true)

        // A job cancelled before this point leaves slot 0 at SCANNING.
        if(isActive) {
            if (result.isSafe) {
                st.updateState(0, WifiScanResultType.OK, result)
            } else {
                st.updateState(0, WifiScanResultType.PROBLEM, result)
            }
            WifiScannerState.notifyState(WifiScannerState.instance, st.getState(0))
        }
    }
}
