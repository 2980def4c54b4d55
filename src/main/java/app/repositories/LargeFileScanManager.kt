/*
 * Declares a large-file scan. startScan runs it, and the scanning flag, nullable done flag and
 * file list come back as LiveData. The delete methods remove files by path.
 */
package app.repositories

import android.app.Activity
import androidx.lifecycle.LiveData
import app.model.CPUItem
import app.process2.AppProcessInfo

interface LargeFileScanManager {
    fun getLargeFilesLive(): LiveData<List<CPUItem>>
    fun getScanningLive(): LiveData<Boolean>
    val scanDoneLive: LiveData<Boolean?>
    suspend fun startScan()
    suspend fun deleteFile(filePath: String)
    suspend fun cleanFiles(context: Activity, process: AppProcessInfo)
    suspend fun deleteFiles(toList: List<String>)
}
