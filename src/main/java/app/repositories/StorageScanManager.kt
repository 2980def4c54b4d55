/*
 * Declares a storage scan. After startScan, its Int progress, scanning flag, done flag and scanned
 * CPUItem list are observed as LiveData, and cleanFiles cleans for a given process.
 */
package app.repositories

import android.app.Activity
import androidx.lifecycle.LiveData
import app.model.CPUItem
import app.process2.AppProcessInfo

interface StorageScanManager {
    fun getProgressLive(): LiveData<Int>
    fun getScanDoneLive(): LiveData<Boolean>
    fun getScannedFilesLive(): LiveData<List<CPUItem>>
    fun getScanningLive(): LiveData<Boolean>
    suspend fun startScan()
    suspend fun cleanFiles(mActivity: Activity, process: AppProcessInfo)
}
