package wifinode

/** Process-wide slot for the Wi-Fi settings finder; null until the application assigns it. */
object WifiNodeFinderHolder {
    var finder: WifiNodeFinder? = null
}
