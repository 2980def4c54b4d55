/*
 * Mutable record for one scan slot: its id, its result type (which starts as waiting for scanning)
 * and an optional encryption result.
 */
package app.wifi2

import com.example.wifiscanner.WifiScanResultType

class ScanStatus(
    val index: Int,
    var state: WifiScanResultType = WifiScanResultType.WAITING_FOR_SCANNING,
    var result: EncryptionResult? = null
)
