package app.wifi2

import android.net.wifi.WifiManager

object WifiHelper {


     /**
      * Each address is packed by IpUtils.ipToInt, with the first octet in the low byte.
      */
     val dnsServers = arrayListOf(
        IpUtils.ipToInt("8.8.8.8"),
        IpUtils.ipToInt("8.8.4.4"),
        IpUtils.ipToInt("0.0.0.0")
    )


     /**
      * This is a separate property from WifiEncryptionChecker.wifiManager, and each must be
      * assigned on its own.
      */
     lateinit var wifiManager: WifiManager

}
