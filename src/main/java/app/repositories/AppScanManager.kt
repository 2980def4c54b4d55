/*
 * Declares scanning of installed apps, cache and APK files, plus cleaning of each. The start
 * methods return nothing; their results are read from the three LiveData streams. fetchScanState
 * is the exception, returning the cache state directly. scanApkFiles takes a suspending callback
 * over a string list that returns a Boolean.
 */
package app.repositories

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.model.ApkFileItem
import app.model.AppEntity

interface AppScanManager {
    fun initialize(context: Context)
    fun startAppListScanning()
    suspend fun fetchScanState(): CacheMemoryScanningInfo
    fun startCacheScanning()
    suspend fun requestCleanup(context: AppCompatActivity, appEntity: AppEntity)
    suspend fun scanApkFiles(
        context: Context,
        items: List<ApkFileItem>,
        itemList: suspend (list: List<String>) -> Boolean
    )

    suspend fun cleanApps(context: AppCompatActivity, app: AppEntity)
    suspend fun cleanApkFiles(context: AppCompatActivity, file: ApkFileItem)
    val cacheScanState: LiveData<CacheMemoryScanningInfo>
    val apkScanState: LiveData<ApkFileScanningInfo>
    val appListScanState: LiveData<AppListScanningInfo>
}
