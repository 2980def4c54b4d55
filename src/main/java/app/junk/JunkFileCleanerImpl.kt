package app.junk

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.database.IgnoreFileCleanEntity
import app.model.AppEntity
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.database.DatabaseHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An implementation of [JunkFileCleaner] to provide functionality to scan and clean junk files.
 *
 * This class uses a combination of [DatabaseHelper] and [LiveData]
 * to publish the scanning state and the list of ignored files. The [getScanInfoLiveData] and
 * [fetchScanInfo] methods perform the actual scanning using coroutines and a [CoroutineScope] with
 * [Dispatchers.Default]. They also update the [resultsLiveData] to reflect the current scanning
 * state.
 *
 * @see JunkFileCleaner
 */
class JunkFileCleanerImpl(
    private val context: Context
) : JunkFileCleaner {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val resultsLiveData = MediatorLiveData<JunkFileScanInfo>()

    /**
     * DatabaseHelper.instance must be set before this class is built, or the !! throws.
     */
    private val cachedFilesLiveData = DatabaseHelper.instance!!.getIgnoreFileCleanDao().observeAll()
    /**
     * Holds the unfiltered lists of the last scan per type; it is cleared when each scan starts.
     */
    internal val scanResults = HashMap<JunkFileType, List<JunkFile>>()
    // Observer to observe the changes to the ignored files and update the resultsLiveData to hide
    // those files from the finished scan results.
    private val cacheObserver = object : Observer<List<IgnoreFileCleanEntity>> {
        override fun onChanged(listIgnoreFiles: List<IgnoreFileCleanEntity>) {
            if (
                resultsLiveData.value?.scanningState == ScanStatus.DONE &&
                resultsLiveData.value?.junkFileMap != null
            ) {
                val ignoreList = listIgnoreFiles
                    .filter { it.groupStyle != JunkFileType.HIDDEN_CACHE_APP }
                val globalIgnoreFiles = HashSet<String>()
                globalIgnoreFiles.addAll(ignoreList.map { it.filePath ?: "" })
                // Copy the entries of the map without the file paths that match the path in the
                // list of ignored files.
                var resultMap: Map<JunkFileType, List<JunkFile>> =
                    resultsLiveData.value?.junkFileMap ?: return
                val newResultMap = hashMapOf<JunkFileType, List<JunkFile>>()
                var changed = false
                resultMap.forEach {
                    // Remove from a copy so the list being iterated is not modified during the
                    // loop.
                    val updatedList = ArrayList(it.value)
                    it.value.forEach { junkFile ->
                        if (globalIgnoreFiles.contains(junkFile.file.absolutePath)) {
                            updatedList.remove(junkFile)
                            changed = true
                        }
                    }
                    // Types whose list ends up empty are left out of the new map.
                    if (updatedList.size > 0) {
                        newResultMap[it.key] = updatedList
                    }
                }
                if (changed) {
                    resultMap = newResultMap
                }
                // Only post when some files were removed from the scan results.
                if (!changed) return
                else resultsLiveData.postValue(
                    JunkFileScanInfo(
                        ScanStatus.DONE,
                        HashMap(resultMap)
                    )
                )
            }
        }
    }

    // LiveData for managing cached files and scan results
    override val junkFileLiveData: LiveData<JunkFileScanInfo>
        get() = resultsLiveData

    /**
     * Each read asks the DAO for a new LiveData instead of reusing cachedFilesLiveData.
     */
    override val cacheEntriesLiveData: LiveData<List<IgnoreFileCleanEntity>>
        get() = DatabaseHelper.instance!!.getIgnoreFileCleanDao().observeAll()

    override fun getScanInfoLiveData(): LiveData<JunkFileScanInfo> {
        // Remove the source and add it back so that the observer of the ignored files is
        // registered again for the new scan.
        resultsLiveData.removeSource(cachedFilesLiveData)
        resultsLiveData.addSource(cachedFilesLiveData, cacheObserver)
        // LiveData.setValue must run on the main thread, so this method, and fetchScanInfo for the
        // same reason, has to be called from it.
        resultsLiveData.value = JunkFileScanInfo(ScanStatus.SCANNING, EMPTY_RESULTS)

        // A cancelled scan stops at its next isActive check, but a step that is already running
        // still completes.
        scanJob?.cancel()
        scanJob = scope.launch {
            // Collect the paths of the ignored files, leaving out the ignored cache apps.
            val globalIgnoreFiles = HashSet<String>()
            globalIgnoreFiles.addAll(
                DatabaseHelper.instance!!.getIgnoreFileCleanDao().getAll()
                    .filter { it.groupStyle != JunkFileType.HIDDEN_CACHE_APP }
                    .map { it.filePath ?: "" }
            )

            val result = HashMap<JunkFileType, List<JunkFile>>()
            // Ensure that the results from a previous scan are cleared before performing another
            // scan
            scanResults.clear()

            // Check the coroutine scope every step so that a cancelled scan stops early.
            if (isActive) {
                result.putAll(
                    scanEmptyFolders(globalIgnoreFiles)
                )
            }
            if (isActive) {
                result += mapOf(
                    JunkFileType.DOWNLOAD to scanDownloadFiles(globalIgnoreFiles)
                )
            }
            if (isActive) {
                result += mapOf(
                    JunkFileType.DOCUMENT to scanDocumentFiles(
                        context,
                        globalIgnoreFiles
                    )
                )
            }
            if (isActive) {
                resultsLiveData.postValue(JunkFileScanInfo(
                    ScanStatus.DONE, result
                ))
            }
        }

        return resultsLiveData
    }

    // Handle junk files (whitelist, delete)
    private var scanJob: Job? = null
    /**
     * This removes the rows matching the given file paths and package names from the ignore table.
     */
    override suspend fun addToWhitelist(pkgNames: List<String>, filePaths: List<String>) {
        DatabaseHelper.instance!!.getIgnoreFileCleanDao().deleteByPackageOrPath(
            pkgNames, filePaths
        )
    }

    /**
     * The file is not removed from disk here; it is recorded in the ignore table, and the observer
     * then hides it from the finished results. File.length() gives 0 if the file no longer exists.
     */
    override suspend fun deleteJunkFile(groupStyle: JunkFileType, fileInfo: File) {
        val ignoreItem = IgnoreFileCleanEntity(
            0,
            groupStyle.name,
            fileInfo.absolutePath,
            null,
            fileInfo.length()
        )
        DatabaseHelper.instance!!.getIgnoreFileCleanDao().insert(ignoreItem)
    }

    override suspend fun clearAppEntity(appEntity: AppEntity) {
        // The entry is keyed by package name with no file path, and its group text matches
        // HIDDEN_CACHE_APP, which the scans leave out of the path set.
        val ignoreItem = IgnoreFileCleanEntity(
            0,
            "HIDDEN_CACHE_APP",
            null,
            appEntity.pkgName,
            appEntity.cacheSize
        )
        DatabaseHelper.instance!!.getIgnoreFileCleanDao().insert(ignoreItem)
    }

    override suspend fun cleanFilesWithConfirmation(
        filesToClean: List<File>,
        confirmAction: suspend (List<String>) -> Boolean
    ) {
        withContext(Dispatchers.IO) {
            // Remove empty folders without requiring confirmation.
            filesToClean.filter { it.isDirectory }.forEach { it.delete() }

            val filesToConfirm = filesToClean.filterNot { it.isDirectory }.map { it.absolutePath }
            if (filesToConfirm.isNotEmpty()) {
                // The returned Boolean is not read; any deletion of these files happens inside
                // confirmAction.
                confirmAction(filesToConfirm)
            }
        }
        // Start a new scan on the main thread to refresh the results after cleaning.
        withContext(Dispatchers.Main) {
            // This call sets the LiveData value directly, which is why it has to run on
            // Dispatchers.Main.
            getScanInfoLiveData()
        }
    }

    override suspend fun fetchScanInfo(): JunkFileScanInfo {
        // Remove the source and add it back so that the observer of the ignored files is
        // registered again for the new scan.
        resultsLiveData.removeSource(cachedFilesLiveData)
        resultsLiveData.addSource(cachedFilesLiveData, cacheObserver)
        resultsLiveData.value = JunkFileScanInfo(ScanStatus.SCANNING, EMPTY_RESULTS)

        // Unlike getScanInfoLiveData, this runs every step without isActive checks and is not
        // tracked by scanJob.
        return withContext(scope.coroutineContext) {
            // Collect the paths of the ignored files, leaving out the ignored cache apps.
            val globalIgnoreFiles = HashSet<String>()
            globalIgnoreFiles.addAll(
                DatabaseHelper.instance!!.getIgnoreFileCleanDao().getAll()
                    .filter { it.groupStyle != JunkFileType.HIDDEN_CACHE_APP }
                    .map { it.filePath ?: "" }
            )

            val result = HashMap<JunkFileType, List<JunkFile>>()
            scanResults.clear()

            result += scanEmptyFolders(globalIgnoreFiles)
            result += mapOf(
                JunkFileType.DOWNLOAD to scanDownloadFiles(globalIgnoreFiles)
            )
            result += mapOf(
                JunkFileType.DOCUMENT to scanDocumentFiles(
                    context,
                    globalIgnoreFiles
                )
            )

            // This local shadows the scanResults property, which the scan helpers have already
            // filled; from here on in this block the name means the value being returned.
            val scanResults = JunkFileScanInfo(
                ScanStatus.DONE, result
            )
            resultsLiveData.postValue(scanResults)
            return@withContext scanResults
        }
    }

    /**
     * Scans for empty folders, skipping the ignored paths.
     */
    private suspend fun scanEmptyFolders(
        ignoredFilePaths: HashSet<String>
    ): Map<JunkFileType, List<JunkFile>> = coroutineScope {
        // Empty folders and .log/.tmp files of the shared storage.
        scanEmptyFolderAndOtherFiles(this@JunkFileCleanerImpl, ignoredFilePaths)
    }

    /**
     * Scans the public download folder, skipping the ignored paths.
     */
    private suspend fun scanDownloadFiles(
        ignoredFilePaths: HashSet<String>
    ): List<JunkFile> = coroutineScope {
        scanListFilesDownloaded(this@JunkFileCleanerImpl, ignoredFilePaths)
    }

    /**
     * Finds the document files of the shared storage through MediaStore, skipping the ignored paths.
     */
    private suspend fun scanDocumentFiles(
        context: Context,
        ignoredFilePaths: HashSet<String>
    ): List<JunkFile> = coroutineScope {
        scanListDocumentFiles(this@JunkFileCleanerImpl, context, ignoredFilePaths)
    }

    // True when the file name ends with a known text, PDF or office document extension.
    internal fun isDocumentFile(fileName: String): Boolean {
        if (fileName.isEmpty()) return false
        val lowerName = fileName.lowercase(Locale.ENGLISH)
        // Only the suffix is matched and no dot is required, so "Report.PDF" and "notes_txt" both
        // count. Locale.ENGLISH keeps the lowercasing independent of the device locale.
        return lowerName.endsWith("txt") ||
            lowerName.endsWith("pdf") ||
            lowerName.endsWith("doc") ||
            lowerName.endsWith("docx") ||
            lowerName.endsWith("xls") ||
            lowerName.endsWith("xlsx") ||
            lowerName.endsWith("ppt") ||
            lowerName.endsWith("pptx")
    }

    companion object {
        /**
         * One shared map is posted with every SCANNING state, so it must never be modified.
         */
        private val EMPTY_RESULTS = HashMap<JunkFileType, List<JunkFile>>()
    }
}
