/*
 * Runs the ARP check of a Wi-Fi scan in slot 3 of the shared scan states. Once the previous shared
 * scan job ends, a new IO job marks the slot SCANNING. It pings every host of the gateway's /24
 * and matches the reachable addresses against the loaded ARP table. It flags a MAC that two
 * addresses share. The OK or PROBLEM result is written back and announced only if the job is still
 * active.
 */
package app.scan.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.Log
import app.wifi2.ContextHolder
import app.wifi2.EncryptionResult
import app.wifi2.IpUtils
import app.wifi2.MyWifiInfo
import app.wifi2.WifiHelper
import arp.ArpTable
import com.antivirusmaster.oneboostcleaner.R
import com.example.wifiscanner.WifiCauseCode
import com.example.wifiscanner.WifiScanResultType
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Suspends until any earlier scanJob completes, so scans sharing scanJob run one after another.
 * The new job is stored at once, so the next caller waits on it.
 */
suspend fun CoroutineScope.scanArp(wifiInfo: MyWifiInfo) {
    // Wait for the previous scan job before starting a new one
    WifiScannerState.scanJob?.let {
        it.join()
    }
    WifiScannerState.scanJob = launch(Dispatchers.IO) {
        // A job cancelled before it starts leaves slot 3 untouched.
        if(!isActive)
            return@launch
        val st = WifiScannerState.scanStates
        st.updateState(3, WifiScanResultType.SCANNING, null)
        WifiScannerState.notifyState(WifiScannerState.instance, st.getState(3))

        var res = run {
            try {
                var gatewayStr =
                    IpUtils.intToIp(WifiHelper.wifiManager.dhcpInfo.gateway)
                // dhcpInfo.gateway is an int. It is turned into dotted text and then four bytes,
                // and the first three bytes fix the subnet.
                var gateway = IpUtils.ipToBytes(gatewayStr)
                var arr: MutableList<String> = mutableListOf<String>()
                // Probe every host address of the gateway's /24 subnet
                for(i in 1..254) {
                    try {
                        var addr = ByteArray(4)
                        addr[0] = gateway[0]
                        addr[1] = gateway[1]
                        addr[2] = gateway[2]
                        // Values from 128 to 254 wrap to negative bytes, so 200 becomes -56, but
                        // the 0xff masks below restore 200.
                        addr[3] = i.toByte()
                        var b = InetAddress.getByAddress(addr)
                        // Each probe waits at most 10 ms, and the probes run one by one. Only
                        // hosts that answer are listed.
                        if(b.isReachable(10))
                        {
                            var byteArray = byteArrayOf(gateway[0], gateway[1], gateway[2], addr[3])
                            // Little-endian int from the address bytes, printed as a dotted quad
                            var ipInt = (byteArray[0].toInt() and 0xff) or
                                ((byteArray[1].toInt() and 0xff) shl 8) or
                                ((byteArray[2].toInt() and 0xff) shl 16)
                            ipInt = ((byteArray[3].toInt() and 0xff) shl 24) or ipInt
                            // For gateway bytes 192.168.1 and i = 5, ipInt packs the bytes and the
                            // string comes back as 192.168.1.5.
                            arr.add("${ipInt and 0xff}.${(ipInt shr 8) and 0xff}.${(ipInt shr 16) and 0xff}.${(ipInt shr 24) and 0xff}")
                        }
                    } catch (ex: UnknownHostException){
                        ex.printStackTrace()
                    } catch (ex: IOException) {
                        Log.d("taih", "exception $ex")
                    }
                }
                var arpTable = ArpTable()
                // The ARP table is read after probing. Only entries whose ip was reachable are
                // kept, keyed by ip, so each address appears once.
                arpTable.load(ContextHolder.context)
                var table = arpTable.entries
                var ipMacMap = HashMap<String, String>()
                for(e in table){
                    var entry = e.value
                    if(arr.contains(entry.ip)) {
                        Log.d("taih", "ip ${entry.ip} mac ${entry.mac}")
                        ipMacMap.put(entry.ip, entry.mac)
                    }
                }
                var uniq = mutableListOf<String>()
                // The values are MACs. The first MAC seen a second time ends the check as unsafe,
                // with that MAC formatted into the message.
                for(ip in ipMacMap.values){
                    if(uniq.contains(ip)) {
                        return@run EncryptionResult(
                            false,
                            WifiCauseCode.ARP_DUBLICATE_MAC,
                            ContextHolder.context.resources.getString(
                                R.string.duplicate_mac,
                                ip
                            )
                        )
                    }
                    uniq.add(ip)
                }
                // No repeated MAC, including no matches at all, counts as safe.
                return@run EncryptionResult(true)
            } catch (ex: Exception){
                var context = ContextHolder.context
                var cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Any exception above lands here, and connectivity decides the result. On API 29
                // and up, the device is online if the active network has a cellular, Wi-Fi or
                // Ethernet transport. Older versions use NetworkInfo.isConnected, and an exception
                // there counts as offline.
                var online = if(Build.VERSION.SDK_INT >= 29) {
                    val n = cm.activeNetwork
                    val b = cm.getNetworkCapabilities(n)
                    b != null &&
                        (b.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            b.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            b.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    try {
                        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                        activeNetwork?.isConnected == true
                    } catch (exception: Exception){
                        false
                    }
                }
                if(!online){
                    return@run EncryptionResult(
                        false,
                        WifiCauseCode.NO_INTERNET,
                        "No internet"
                    )
                }
                Log.d("taih", "error message $ex")
            }
            // Reached only from the catch block while online: the error is logged and the check
            // still reports safe.
            return@run EncryptionResult(true)
        }

        // If the job was cancelled meanwhile, no final state is written and slot 3 stays SCANNING.
        if(isActive) {
            if (res.isSafe) {
                st.updateState(3, WifiScanResultType.OK, res)
            } else {
                st.updateState(3, WifiScanResultType.PROBLEM, res)
            }
            WifiScannerState.notifyState(WifiScannerState.instance, st.getState(3))
        }
    }
}
