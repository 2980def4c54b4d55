/*
 * On each WiFi network that becomes available, posts (off the main thread) whether the view
 * model's repository holds a scan request.
 */
package app.wifi4

import android.net.ConnectivityManager
import android.net.Network

class WifiNetworkCallback(val viewModel: WifiSecurityScanningViewModel) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Called when WiFi connects
        viewModel.isConnected.postValue(viewModel.wifiRepository.getScanRequest() != null)
    }

}
