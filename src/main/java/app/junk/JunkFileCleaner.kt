/*
 * Contract for the junk cleaner: suspending delete, whitelist and clean operations, plus LiveData
 * streams of scan info and IgnoreFileCleanEntity lists.
 */
package app.junk

import androidx.lifecycle.LiveData
import app.database.IgnoreFileCleanEntity
import app.model.AppEntity
import java.io.File

interface JunkFileCleaner {
    suspend fun deleteJunkFile(junkFileType: JunkFileType, file: File)

    suspend fun clearAppEntity(appEntity: AppEntity)

    fun getScanInfoLiveData(): LiveData<JunkFileScanInfo>
    suspend fun addToWhitelist(pkgNames: List<String>, filePaths: List<String>)

    /**
     * The confirmation callback suspends and returns a Boolean, so the caller can wait on the
     * decision.
     */
    suspend fun cleanFilesWithConfirmation(
        filePaths: List<File>,
        onShowConfirmation: suspend (List<String>) -> Boolean
    )

    val cacheEntriesLiveData: LiveData<List<IgnoreFileCleanEntity>>


    suspend fun fetchScanInfo(): JunkFileScanInfo

    val junkFileLiveData: LiveData<JunkFileScanInfo>
}
