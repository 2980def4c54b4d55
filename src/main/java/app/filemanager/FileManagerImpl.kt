/*
 * Watches external storage and answers each change with a MediaStore scan that lists archive-type
 * files and their total size, posted to resultLiveData. startWatching checks permissions, makes
 * sure one shared recursive observer exists in FileObserverRegistry, registers fileObCallback
 * there and runs a first scan. fileObCallback and startScanIfIdle drive scanState under scanLock,
 * so at most one scan runs at a time and events arriving during a scan collapse into one follow-up
 * scan. startScan queries on Dispatchers.Default and then returns the state to idle.
 */
package app.filemanager

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.example.filemanager.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class FileManagerImpl : FileManager {

    /**
     * Starts as an empty list with size -1; each scan that completes replaces it with a fresh item
     * whose total starts at 0.
     */
    override val resultLiveData = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )

    private var apkFiles = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )
    private var documentFiles = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )
    private var audioFiles = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )
    private var archiveFiles = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )
    private var otherFiles = MutableLiveData(
        FileManagerItem(mutableListOf(), -1)
    )

    /**
     * Scans and pending-wait loops run here, off the main thread, which is why results go out with
     * postValue.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    // Scan state
    // 1: SCAN_NONE
    // 2: SCAN_DOING
    // 3: SCAN_PENDING
    @Volatile
    private var scanState = 1

    private val scanLock = Any()

    private val fileObCallback = object : FileChangeListener{
        // Example: a scan is running (2) and three files change. The first event sets 3 and starts
        // one waiting coroutine, and the next two return at once. When the scan ends, startScan
        // sets 1, and the coroutine sees it and starts one new scan.
        override fun onFileChanged(path: String) = synchronized(scanLock) {

            if (scanState == 3) {
                return
            }

            if (scanState == 1) {
                scanState = 2
                startScan()
            } else if (scanState == 2) {
                // Đang scan, đổi sang pending
                scanState = 3
                // Polls every 100 ms rather than being signalled; only startScan's reset moves the
                // state off 3 and ends the loop.
                scope.launch {

                    var currentScanState = scanState
                    while (currentScanState == 3) {
                        delay(100)
                        currentScanState = scanState
                    }

                    // A change event may already have started a scan after the reset, in which
                    // case this call does nothing.
                    startScanIfIdle()
                }
            }
        }

    }

    private lateinit var applicationContext: Context

    /**
     * Returns early unless both storage permissions are granted, and works once per instance; a
     * refused call can be retried later because observing stays false.
     */
    override fun startWatching(context: Context) {
        if (!context.hasPermissions || observing) {
            return
        }
        observing = true
        // Assigned before the callback is registered and the first scan starts, since
        // queryOtherFiles reads it.
        applicationContext = context
        // The observer is shared by every instance in the process. Only the first caller creates
        // it, choosing the Android 10+ class or the legacy one, and both relay events through
        // notifyListeners.
        if(!FileObserverRegistry.watching){
            FileObserverRegistry.watching = true
            val rootPath = Environment.getExternalStorageDirectory().path
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val observer = RecursiveFileObserverApi29(File(rootPath), context)
                FileObserverRegistry.recursiveFileObserver = observer
                observer.listener = ScopedStorageFileListener()
            } else {
                val observer = RecursiveFileObserver(rootPath, context)
                FileObserverRegistry.recursiveFileObserver = observer
                observer.listener = LegacyFileListener()
            }
        }
        FileObserverRegistry.recursiveFileObserver.startWatching()
        // Removing and then adding keeps this callback in the list once, even if it was already
        // registered.
        FileObserverRegistry.listeners.remove(fileObCallback)
        FileObserverRegistry.listeners.add(fileObCallback)
        startScanIfIdle()
    }

    /**
     * Starts a scan only from idle (1); in state 2 or 3 the running scan or its queued follow-up
     * already covers recent changes.
     */
    private fun startScanIfIdle() = synchronized(scanLock) {
        if (scanState == 1) {
            scanState = 2
            startScan()
        }
    }

    private var observing = false

    private val Context.hasPermissions: Boolean
        get() = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Callers must hold scanLock and have set scanState to 2. The state returns to 1 only after
     * the result is posted, which is what releases a waiting pending loop.
     */
    private fun startScan() {
        scope.launch {
            resultLiveData.postValue(queryOtherFiles())
            synchronized(scanLock) {
                scanState = 1
            }
        }
    }

    private fun isApkFile(name: String): Boolean {
        if (name.isEmpty()) {
            return false
        }
        val lowerName = name.lowercase(Locale.ENGLISH)
        return lowerName.endsWith(".apk") || lowerName.endsWith(".xapk")
    }

    private fun isDocumentFile(name: String): Boolean {
        if (name.isEmpty()) {
            return false
        }
        val lowerName = name.lowercase(Locale.ENGLISH)
        return lowerName.endsWith("txt")
                || lowerName.endsWith("pdf")
                || lowerName.endsWith("doc")
                || lowerName.endsWith("docx")
                || lowerName.endsWith("xls")
                || lowerName.endsWith("xlsx")
                || lowerName.endsWith("ppt")
                || lowerName.endsWith("pptx")
    }

    /**
     * True when any path segment starts with a dot; /storage/emulated/0/.cache/a.zip contains "/."
     * and is skipped.
     */
    private fun isHiddenPath(path: String): Boolean {
        return path.contains(File.separator + '.')
    }

    private fun isAudioFile(name: String): Boolean {
        if (name.isEmpty()) {
            return false
        }
        val lowerName = name.lowercase(Locale.ENGLISH)
        return lowerName.endsWith(".mp3")
    }

    /**
     * Case-insensitive suffix test, so BACKUP.ZIP matches. Besides .zip and .rar it also counts
     * .apk, .xapk and .tmp.
     */
    private fun isArchiveFile(name: String): Boolean {
        if (name.isEmpty()) {
            return false
        }
        val lowerName = name.lowercase(Locale.ENGLISH)
        return lowerName.endsWith(".apk")
                || lowerName.endsWith(".xapk")
                || lowerName.endsWith(".tmp")
                || lowerName.endsWith(".zip")
                || lowerName.endsWith(".rar")
    }

    /**
     * Plain substring match, so /storage/emulated/0/Android/data/pkg/f.zip is excluded.
     */
    private fun isAppDataPath(path: String): Boolean {
        return path.contains("Android/data/")
    }

    /**
     * Reads MediaStore rows whose media_type is 0 (MEDIA_TYPE_NONE). It keeps non-directory
     * entries outside app-data and hidden folders whose names pass isArchiveFile and that exist on
     * disk with a positive size. If isExternalStorageAvailable reports false, it returns an empty
     * result with size 0.
     */
    fun queryOtherFiles(): FileManagerItem {
        val result = FileManagerItem(ArrayList(), 0L)
        if (!isExternalStorageAvailable(applicationContext)) {
            return result
        }
        val uri = getMediaContentUri(MediaType.FILE, applicationContext)
        val files = ArrayList<MediaItem>()
        val projection = arrayOf("_id", "_data", "date_modified", "_size")
        val cursor = applicationContext.contentResolver.query(uri, projection, "media_type=0", null, null)
        var totalSize = 0L
        if (cursor != null) {
            try {
                val idColumn = cursor.getColumnIndexOrThrow("_id")
                val dateModifiedColumn = cursor.getColumnIndexOrThrow("date_modified")
                val dataColumn = cursor.getColumnIndex("_data")
                val sizeColumn = cursor.getColumnIndexOrThrow("_size")
                var hasRow = cursor.moveToFirst()
                // A missing _data column gives index -1, so no rows are read. The other columns
                // use getColumnIndexOrThrow, and its exception is caught below, which leaves an
                // empty result.
                while (dataColumn != -1 && hasRow && !cursor.isAfterLast) {
                    val path = cursor.getString(dataColumn)
                    val file = File(path)
                    if (!file.isDirectory) {
                        val name = file.name
                        if (!isAppDataPath(path) && !isHiddenPath(path) && isArchiveFile(name)) {
                            // date_modified is stored in seconds
                            val dateModified = cursor.getLong(dateModifiedColumn) * 1000
                            val id = cursor.getLong(idColumn)
                            val size = cursor.getLong(sizeColumn)
                            // Appends the row id to the base URI, so id 42 gives the base URI
                            // followed by /42.
                            val itemUri = Uri.withAppendedPath(uri, "" + id)
                            // The index can list files that are gone or empty, so each row is
                            // checked against the disk; rows with sizes 300 and 0 give one item
                            // and a total of 300.
                            if (file.exists() && size > 0L) {
                                files.add(MediaItem(name, size, dateModified, path, itemUri.toString(), 0))
                                totalSize += size
                            }
                        }
                    }
                    hasRow = cursor.moveToNext()
                }
            } catch (e: Exception) {
                // An exception partway through keeps the items and total gathered so far; finally
                // closes the cursor either way.
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        result.mediaFiles.addAll(files)
        result.totalSize = totalSize
        return result
    }
}
