package app.wifi4

/**
 * Suspending extension that forwards a stop request to the view model's wifiRepository.
 */
internal suspend fun WifiSecurityScanningViewModel.stopWifiScan() {
    this.wifiRepository.stopScan()
}
