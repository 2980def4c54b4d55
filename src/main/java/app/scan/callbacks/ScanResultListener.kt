/*
 * Callbacks for Wi-Fi on/off, location on/off and each scan result.
 */
package app.scan.callbacks

interface ScanResultListener {
    fun onWifiStateChanged(enabled: Boolean)
    fun onLocationStateChanged(enabled: Boolean)
    fun onScanResult(connected: String, available: Boolean)
}
