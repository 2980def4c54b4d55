/*
 * Wraps a platform WifiInfo, from which WifiEncryptionChecker.check reads the connected network's
 * BSSID.
 */
package app.wifi2

import android.net.wifi.WifiInfo

data class MyWifiInfo(val wifiInfo: WifiInfo)
