package app.repositories

import androidx.lifecycle.LiveData
import app.wifi2.MyWifiInfo
import app.wifi2.ScanStatus

/**
 * Scan management operations: start, stop, pause and resume a scan,
 * observe the scan state and read or update the scan request.
 */
interface ScanRepository2 {
    suspend fun startScan(newScan: MyWifiInfo)
    suspend fun stopScan()
    suspend fun pauseScan(newScan: MyWifiInfo)
    suspend fun resumeScan(newScan: MyWifiInfo)

    /**
     * The state comes as LiveData, so observers receive updates on the main thread.
     */
    fun getScanState(): LiveData<ScanStatus>
    fun getScanRequest(): MyWifiInfo?
    suspend fun updateScanRequest(request: MyWifiInfo)

}
