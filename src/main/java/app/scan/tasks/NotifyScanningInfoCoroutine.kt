/*
 * Publishes a scan status by writing it into the shared infoState value.
 */
package app.scan.tasks

import app.wifi2.ScanStatus

fun notifyScanningInfo(scanStatus: ScanStatus) {
    WifiScannerState.infoState.value = scanStatus
}
