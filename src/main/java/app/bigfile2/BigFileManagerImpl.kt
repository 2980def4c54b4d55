/*
 * Scans the device's MediaStore for large audio, document, image, video and APK files and gathers
 * installed non-system apps, publishing each category as a FileManagerItem through its own
 * LiveData. Each MediaStore load queries the content resolver, filters rows by path and by whether
 * the file still exists on disk, and sums the sizes. It then switches to the main dispatcher to
 * set the LiveData value. deleteListFile passes the selected paths to a caller-supplied callback
 * and then rescans the affected category. Storage figures live in one mutable StorageStats2, so
 * updateUsedSize should run after the loads it is meant to count and before refreshStorage, which
 * derives the "other" space from it.
 */
package app.bigfile2

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filemanager.FileManagerItem
import app.filemanager.MediaItem
import app.filemanager.isExternalStorageAvailable
import app.filemanager.getMediaContentUri
import app.lock.manager.AppInfo
import com.example.applocker.manager.CoreAppManager
import com.example.bigfile.BigFileRepository
import com.example.filemanager.MediaType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements BigFileManager by exposing read-only LiveData views of public MutableLiveData fields.
 * The suspend loaders can be called from any dispatcher because every LiveData write is wrapped in
 * withContext(Dispatchers.Main), and LiveData.setValue must run on the main thread.
 */
class BigFileManagerImpl : BigFileManager {
    /**
     * Holds the last audio scan; it stays null until loadAudioFiles has completed once.
     */
    val audioFiles = MutableLiveData<FileManagerItem?>(null)
    override val audioResult: LiveData<FileManagerItem?>
        get() = audioFiles

    val documentFiles = MutableLiveData<FileManagerItem?>(null)
    override val documentResult: LiveData<FileManagerItem?>
        get() = documentFiles

    /**
     * The callback does the actual deletion: it receives the paths and reports success, while this
     * method only gathers the paths, waits for the callback and then rescans. Each loader sets its
     * LiveData on Main before returning, so observers already see the reloaded category when the
     * Boolean comes back.
     */
    override suspend fun deleteListFile(
        selectedItems: List<BigfileMediaItem>,
        context: Context,
        repository: BigFileRepository,
        callback: suspend (List<String>) -> Boolean
    ): Boolean {
        return withContext(Dispatchers.Default) {
            // Selected items are reduced to their absolute paths.
            val mediaItems = selectedItems.map { it.mediaFile }
            val filePaths = mediaItems.map { it.path }
            // The callback is a suspend function, so the rescan below starts only after it
            // finishes and sees the storage state after deletion.
            val result = callback(filePaths)
            // The affected category is reloaded whatever the callback returned
            when (repository) {
                BigFileRepository.PHOTO -> {
                    withContext(Dispatchers.Default) {
                        loadImageFiles(context)
                    }
                }
                BigFileRepository.VIDEO -> {
                    withContext(Dispatchers.Default) {
                        loadVideoFiles(context)
                    }
                }
                BigFileRepository.AUDIO -> {
                    withContext(Dispatchers.Default) {
                        loadAudioFiles(context)
                    }
                }
                BigFileRepository.DOCUMENT -> {
                    withContext(Dispatchers.Default) {
                        loadDocumentFiles(context)
                    }
                }
                BigFileRepository.OTHER -> {
                    withContext(Dispatchers.Default) {
                        loadApkFiles(context)
                    }
                }
            }
            // The returned value is the callback's own result, unaffected by the rescan.
            return@withContext result
        }
    }

    override val photoResult: LiveData<FileManagerItem?>
        get() = imageFiles
    val imageFiles = MutableLiveData<FileManagerItem?>(null)
    /**
     * otherResult is backed by apkFiles. The app list built by loadAppFiles goes to otherFiles,
     * which none of the overrides expose.
     */
    override val otherResult: LiveData<FileManagerItem?>
        get() = apkFiles
    val videoFiles = MutableLiveData<FileManagerItem?>(null)
    override val videoResult: LiveData<FileManagerItem?>
        get() = videoFiles

    val apkFiles = MutableLiveData<FileManagerItem?>(null)
    /**
     * Written only by loadAppFiles; its totalSize also counts each app's cache and data sizes.
     */
    val otherFiles = MutableLiveData<FileManagerItem?>(null)
    /**
     * One shared instance that updateUsedSize and refreshStorage mutate in place; a field value of
     * -1 means it has not been computed yet.
     */
    val storageStats = StorageStats2(-1L, -1L, -1L, -1L)

    /**
     * Receives the same storageStats object on every refresh. LiveData still notifies active
     * observers on each set, even when the reference is unchanged.
     */
    val storageStatsLiveData = MutableLiveData<StorageStats2?>(null)

    /**
     * Adds up the totalSize of all six category results, skipping any whose LiveData is still
     * null. For example, audio 5,000,000 and image 3,000,000 with the rest null gives used =
     * 8,000,000. It only writes storageStats, so nothing is published until refreshStorage runs.
     */
    suspend fun updateUsedSize() {
        var result = 0L
        audioFiles.value?.totalSize?.let { result += it }
        documentFiles.value?.totalSize?.let { result += it }
        imageFiles.value?.totalSize?.let { result += it }
        videoFiles.value?.totalSize?.let { result += it }
        apkFiles.value?.totalSize?.let { result += it }
        otherFiles.value?.totalSize?.let { result += it }
        storageStats.used = result
    }


    /**
     * Total and free space come from the external storage root, and other is whatever space the
     * scanned categories do not account for. For example, total 64,000,000,000, free
     * 20,000,000,000 and used 30,000,000,000 give other = 14,000,000,000. If updateUsedSize has
     * not run yet, used is still -1, and other comes out one byte above total minus free.
     */
    suspend fun refreshStorage() {
        val file = File(Environment.getExternalStorageDirectory().path)
        storageStats.total = file.totalSpace
        storageStats.free = file.freeSpace
        storageStats.other = storageStats.total - storageStats.free - storageStats.used
        // The value is set on Main because LiveData.setValue may only be called from the main
        // thread.
        withContext(Dispatchers.Main) {
            storageStatsLiveData.value = storageStats
        }
    }

    /**
     * Lists audio rows of at least 4,000,000 bytes in the provider's default order, since no sort
     * order is passed.
     */
    suspend fun loadAudioFiles(context: Context) {
        val kAudioResultList = mutableListOf<MediaItem>()
        var totalSize = 0L
        // The item is built with a size of 0 before any rows are read. The running sum lives in
        // the local Long, so it has to be copied into the item after the loop. If external storage
        // is unavailable, an empty item with size 0 is still posted.
        val audioResult = FileManagerItem(kAudioResultList, totalSize)
        if (isExternalStorageAvailable(context)) {
            val imagesUri: Uri = getMediaContentUri(MediaType.AUDIO, context)
            val imageDetails = mutableListOf<MediaItem>()
            val imageProjection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
            )
            // The selection limits rows to MEDIA_TYPE_AUDIO and SIZE >= 4000000 bytes, so a
            // 3,999,999-byte track is never returned; no arguments are bound.
            val imageSelection: String?
            val imageArg: Array<String>?
            val imageSort: String?

            imageSelection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO +
                    " AND " + MediaStore.MediaColumns.SIZE + " >= 4000000"
            imageArg = null
            imageSort = null

            val imageCursor = context.contentResolver.query(
                imagesUri,
                imageProjection,
                imageSelection,
                imageArg,
                imageSort
            )
            // use closes the cursor when the block ends. An exception inside is caught below,
            // which ends the scan but keeps the rows already collected, along with their partial
            // size sum.
            imageCursor?.use {
                try {
                    val imageIdColumn =
                        imageCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val imageDateColumn =
                        imageCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    // DATA is looked up with getColumnIndex, which returns -1 when the column is
                    // absent. The loop condition then stops before reading any row, and the list
                    // stays empty.
                    val imagePathIndex =
                        imageCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val imageSizeIndex =
                        imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    // moveToFirst returns false on an empty cursor, so a query with no matches
                    // never enters the loop.
                    var imageHasMoreItems = imageCursor.moveToFirst()

                    while (imagePathIndex != -1 && imageHasMoreItems && !imageCursor.isAfterLast) {
                        val imageFullPath = imageCursor.getString(imagePathIndex)
                        val file = File(imageFullPath)
                        // Logs every audio row with its on-disk length, before any filtering.
                        Log.d("abba", "getAudioFile path: $imageFullPath --- size: ${file.length()}")

                        if (!file.isDirectory) {
                            // Skips paths under "Android/data/" and any path containing a
                            // separator followed by a dot. For example,
                            // "/storage/emulated/0/.trash/a.mp3" contains "/." and is dropped,
                            // while "/storage/emulated/0/Music/a.mp3" is kept.
                            if (!imageFullPath.contains("Android/data/") && !imageFullPath.contains(
                                    File.separator + "."
                                )
                            ) {
                                val imageName = file.name
                                // DATE_MODIFIED is stored in seconds; multiplying by 1000 gives
                                // milliseconds, so 1,000 becomes 1,000,000.
                                val imageDateModified =
                                    imageCursor.getLong(imageDateColumn) * 1000L
                                val imageId = imageCursor.getLong(imageIdColumn)
                                val imageSize = imageCursor.getLong(imageSizeIndex)

                                // The item's URI is the collection URI with the row id appended as
                                // the last path segment.
                                val imageContentUri = Uri.withAppendedPath(imagesUri, "$imageId")

                                // Rows whose file is gone from disk or whose recorded size is zero
                                // are dropped, so totalSize counts only listed items.
                                if (file.exists() && imageSize > 0) {
                                    imageDetails.add(
                                        MediaItem(
                                            title = imageName,
                                            size = imageSize,
                                            dateModified = imageDateModified,
                                            absoluteFilePath = imageFullPath,
                                            uri = imageContentUri.toString(),
                                            0
                                        )
                                    )
                                    totalSize += imageSize
                                }
                            }

                        }

                        imageHasMoreItems = imageCursor.moveToNext()
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            kAudioResultList.addAll(imageDetails)
            // Needed because the item was constructed while totalSize was still 0, and a Long is
            // passed by value.
            audioResult.totalSize = totalSize
        }
        withContext(Dispatchers.Main) {
            // Set on Main as LiveData requires; this also runs when storage was unavailable,
            // posting an empty result.
            audioFiles.value = audioResult
        }
    }

    /**
     * Lists rows of at least 2,000,000 bytes that are either MEDIA_TYPE_NONE or one of eight MIME
     * types, newest first. The eight types are looked up from the extensions txt, xls, xlsx, ppt,
     * pptx, doc, docx and pdf.
     */
    suspend fun loadDocumentFiles(context: Context) {
        var totalSize: Long
        val kDocumentResultList = mutableListOf<MediaItem>()
        totalSize = 0L
        val documentResult = FileManagerItem(kDocumentResultList, totalSize)
        if (isExternalStorageAvailable(context)) {
            val filesUri: Uri = getMediaContentUri(MediaType.DOC, context)
            val fileDetails = mutableListOf<MediaItem>()
            val fileProjection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
            )


            var otherSelection: String? = null
            val otherArg: Array<String?>?
            val otherSort: String?


            val ext1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
            val ext2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls")
            val ext3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")
            val ext4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt")
            val ext5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")
            val ext6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc")
            val ext7 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")
            val ext8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")

            // The eight "=?" placeholders are bound in order to ext1 through ext8 in otherArg, so
            // the placeholder count and the array length must stay equal. The size condition is
            // ANDed with the whole parenthesised OR group.
            otherSelection = MediaStore.MediaColumns.SIZE + " >= 2000000 AND (" +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?" +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?)"

            otherArg = arrayOf(
                ext1, ext2, ext3, ext4, ext5, ext6, ext7, ext8
            )
            // Sorting by DATE_MODIFIED DESC puts the most recently changed documents first.
            otherSort = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

            val fileCursor = context.contentResolver.query(
                filesUri,
                fileProjection,
                otherSelection,
                otherArg,
                otherSort
            )
            fileCursor?.use {
                try {
                    val fileIdColumn =
                        fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val fileDateColumn =
                        fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    // As in the audio scan, a missing DATA column yields -1 and the loop below
                    // never runs.
                    val filePathIndex =
                        fileCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val fileSizeIndex =
                        fileCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    var fileHasMoreItems = fileCursor.moveToFirst()

                    while (filePathIndex != -1 && fileHasMoreItems && !fileCursor.isAfterLast) {
                        val fileFullPath = fileCursor.getString(filePathIndex)
                        val file = File(fileFullPath)



                        // Directories are skipped. A file row is kept only when isAndroidDataPath
                        // and isHiddenFile return false and isNonDocumentFile returns true.
                        if (!file.isDirectory) {
                            // Skip files inside "Android/data" and hidden files
                            if (!isAndroidDataPath(fileFullPath) && isNonDocumentFile(
                                    fileFullPath
                                ) && !isHiddenFile(
                                    fileFullPath
                                )
                            ) {
                                val fileName = file.name
                                val fileDateModified =
                                    fileCursor.getLong(fileDateColumn) * 1000L
                                val fileId = fileCursor.getLong(fileIdColumn)
                                val fileSize = fileCursor.getLong(fileSizeIndex)
                                val fileContentUri = Uri.withAppendedPath(filesUri, "$fileId")

                                // Files that no longer exist, or whose recorded size is zero, are
                                // neither listed nor counted.
                                if (file.exists() && fileSize > 0) {
                                    fileDetails.add(
                                        MediaItem(
                                            title = fileName,
                                            size = fileSize,
                                            dateModified = fileDateModified,
                                            absoluteFilePath = fileFullPath,
                                            uri = fileContentUri.toString(),
                                            0
                                        )
                                    )
                                    totalSize += fileSize
                                }
                            }


                        }
                        fileHasMoreItems = fileCursor.moveToNext()
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            kDocumentResultList.addAll(fileDetails)
            // Copies the sum into the item, which was built while the size was still 0.
            documentResult.totalSize = totalSize
        }
        withContext(Dispatchers.Main) {
            // Posted on Main; an empty item is posted when storage is unavailable or the scan
            // throws at once.
            documentFiles.value = documentResult
        }
    }


    /**
     * Reads installed apps from CoreAppManager instead of MediaStore, keeps those that are not
     * system apps and are not this app, fills in their sizes and wraps each one as a HeavyAppInfo.
     * For example, size 50,000,000, cacheSize 10,000,000 and dataSize 40,000,000 add 100,000,000
     * to totalSize, while only file.size is passed to the item.
     */
    suspend fun loadAppFiles(context: Context) {
        val listAppsInstalled = CoreAppManager.getInstalledApps()
        val listAppAll = ArrayList<AppInfo>()
        for (app in listAppsInstalled) {
            // Comparing pkgName with context.packageName keeps this app out of its own list.
            if (!app.isSystem && app.pkgName != context.packageName)
                listAppAll.add(app)
        }
        // The sizes summed below are read from these entries after this call, so it must run
        // before the loop.
        CoreAppManager.fillAppSizes(listAppAll)
        var totalSize: Long = 0
        val heavyList = ArrayList<MediaItem>()
        for (file in listAppAll) {
            if (!file.isSystem) {
                heavyList.add(
                    HeavyAppInfo(
                        file.name,
                        file.size,
                        file.pkgName,
                        file.dateModifier,
                        file.version
                    )
                )
                totalSize += (file.size + file.cacheSize + file.dataSize)
            }

        }
        withContext(Dispatchers.Main) {
            // Set on Main. There is no external-storage check here because no files are scanned.
            otherFiles.value = FileManagerItem(heavyList, totalSize)
        }
    }

    /**
     * Lists rows that are MEDIA_TYPE_NONE or carry the MIME type for "apk", with no minimum size
     * and no sort order.
     */
    suspend fun loadApkFiles(context: Context) {
        var totalSize: Long
        val kOtherResultList = mutableListOf<MediaItem>()
        totalSize = 0L
        val otherResult = FileManagerItem(kOtherResultList, totalSize)
        if (isExternalStorageAvailable(context)) {
            val filesUri: Uri = getMediaContentUri(MediaType.APK, context)
            val fileDetails = mutableListOf<MediaItem>()
            val fileProjection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
            )

            var otherSelection: String? = null
            val otherArg: Array<String?>?
            val otherSort: String?


            val ext = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")
            // The two conditions are simply ORed, so every MEDIA_TYPE_NONE row in the collection
            // is returned. The per-row name check below then decides what is listed.
            otherSelection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE +
                    " OR " +
                    MediaStore.MediaColumns.MIME_TYPE + "=?"
            // The single placeholder binds to ext; the array must keep exactly one element to
            // match the single "=?".
            otherArg = arrayOf(
                ext
            )
            otherSort = null

            val fileCursor = context.contentResolver.query(
                filesUri,
                fileProjection,
                otherSelection,
                otherArg,
                otherSort
            )
            fileCursor?.use {
                try {
                    val fileIdColumn =
                        fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val fileDateColumn =
                        fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    val filePathIndex =
                        fileCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val fileSizeIndex =
                        fileCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    var fileHasMoreItems = fileCursor.moveToFirst()

                    while (filePathIndex != -1 && fileHasMoreItems && !fileCursor.isAfterLast) {
                        val fileFullPath = fileCursor.getString(filePathIndex)
                        val file = File(fileFullPath)



                        if (!file.isDirectory) {
                            // The name is taken before the filter because isIgnoredFile checks it.
                            // The row is kept only when isIgnoredFile returns true and
                            // isAndroidDataPath and isHiddenFile return false.
                            val fileName = file.name
                            // Skip files inside "Android/data" and hidden files
                            if (!isAndroidDataPath(fileFullPath) && !isHiddenFile(fileFullPath) && isIgnoredFile(
                                    fileName
                                )
                            ) {

                                val fileDateModified =
                                    fileCursor.getLong(fileDateColumn) * 1000L
                                val fileId = fileCursor.getLong(fileIdColumn)
                                val fileSize = fileCursor.getLong(fileSizeIndex)
                                val fileContentUri = Uri.withAppendedPath(filesUri, "$fileId")

                                // Only existing files with a positive recorded size are added and
                                // summed.
                                if (file.exists() && fileSize > 0) {
                                    fileDetails.add(
                                        MediaItem(
                                            title = fileName,
                                            size = fileSize,
                                            dateModified = fileDateModified,
                                            absoluteFilePath = fileFullPath,
                                            uri = fileContentUri.toString(),
                                            0
                                        )
                                    )
                                    totalSize += fileSize
                                }
                            }


                        }
                        fileHasMoreItems = fileCursor.moveToNext()
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            kOtherResultList.addAll(fileDetails)
            // Copies the sum into the item, which was built with 0.
            otherResult.totalSize = totalSize
        }
        withContext(Dispatchers.Main) {
            // Published on Main to apkFiles, which otherResult exposes.
            apkFiles.value = otherResult
        }
    }

    /**
     * Lists image rows of at least 2,000,000 bytes, newest first. The selection tests only size,
     * so which rows appear depends on the URI returned by getMediaContentUri.
     */
    suspend fun loadImageFiles(context: Context) {
        val kPhotoResultList = mutableListOf<MediaItem>()
        var totalSize = 0L
        val photoResult = FileManagerItem(kPhotoResultList, totalSize)
        if (isExternalStorageAvailable(context)) {
            val imagesUri: Uri = getMediaContentUri(MediaType.IMAGE, context)
            val imageDetails = mutableListOf<MediaItem>()
            val imageProjection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
            )
            val imageSelection: String?
            val imageArg: Array<String>?
            val imageSort: String?

            imageSelection = MediaStore.MediaColumns.SIZE + " >= 2000000"
            imageArg = null
            imageSort = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

            val imageCursor = context.contentResolver.query(
                imagesUri,
                imageProjection,
                imageSelection,
                imageArg,
                imageSort
            )
            imageCursor?.use {
                try {
                    val imageIdColumn =
                        imageCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val imageDateColumn =
                        imageCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    // Unlike the audio, document and APK scans, DATA is looked up with
                    // getColumnIndexOrThrow. A missing column therefore throws, is caught below,
                    // and an empty list is posted.
                    val imagePathIndex =
                        imageCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val imageSizeIndex =
                        imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    var imageHasMoreItems = imageCursor.moveToFirst()

                    // There is no directory check here; rows are filtered only by existence, size
                    // and path.
                    while (imageHasMoreItems && !imageCursor.isAfterLast) {
                        val imageFullPath = imageCursor.getString(imagePathIndex)
                        val file = File(imageFullPath)

                        val imageName = file.name
                        val imageDateModified =
                            imageCursor.getLong(imageDateColumn) * 1000L
                        val imageId = imageCursor.getLong(imageIdColumn)
                        val imageSize = imageCursor.getLong(imageSizeIndex)
                        val imageContentUri = Uri.withAppendedPath(imagesUri, "$imageId")

                        // Existence and a positive size are checked first, then the
                        // "Android/data/" and dot-segment path filter, and a row must pass both.
                        if (file.exists() && imageSize > 0) {
                            if (!imageFullPath.contains("Android/data/") && !imageFullPath.contains(
                                    File.separator + "."
                                )
                            ) {
                                imageDetails.add(
                                    MediaItem(
                                        title = imageName,
                                        size = imageSize,
                                        dateModified = imageDateModified,
                                        absoluteFilePath = imageFullPath,
                                        uri = imageContentUri.toString(),
                                        0
                                    )
                                )
                                // Only listed images add to the sum, so totalSize equals the sum
                                // of the sizes in the list.
                                totalSize += imageSize
                            }

                        }

                        imageHasMoreItems = imageCursor.moveToNext()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            kPhotoResultList.addAll(imageDetails)
            // Copies the sum into the item created while it was 0.
            photoResult.totalSize = totalSize
        }
        withContext(Dispatchers.Main) {
            // Published on Main to imageFiles, which photoResult exposes.
            imageFiles.value = photoResult
        }
    }

    /**
     * Lists video rows of at least 10,000,000 bytes, newest first, so a 9,999,999-byte clip is
     * excluded. The projection uses MediaColumns constants, which name the same columns as the
     * Files ones used elsewhere.
     */
    suspend fun loadVideoFiles(context: Context) {
        val videoResultFileList = mutableListOf<MediaItem>()

        var totalSize = 0L
        val videoResult = FileManagerItem(videoResultFileList, totalSize)
        if (isExternalStorageAvailable(context)) {
            val videoUri: Uri = getMediaContentUri(MediaType.VIDEO, context)
            val videoDetails = mutableListOf<MediaItem>()

            val videoProjection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE
            )

            val videoSelection: String?
            val videoArg: Array<String>?
            val videoSort: String?

            videoSelection =
                MediaStore.MediaColumns.SIZE + " >= 10000000"
            videoArg = null
            videoSort = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

            val videoCursor = context.contentResolver.query(
                videoUri,
                videoProjection,
                videoSelection,
                videoArg,
                videoSort
            )
            videoCursor?.use {
                try {
                    val videoIdColumn =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val videoDateModifiedColumn =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                    val videoPathIndex =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    val videoSizeIndex =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    var videoHasMoreItems = videoCursor.moveToFirst()

                    while (videoHasMoreItems && !videoCursor.isAfterLast) {
                        val videoFullPath = videoCursor.getString(videoPathIndex)
                        val videoFile = File(videoFullPath)
                        val videoName = videoFile.name
                        val videoDateModified =
                            videoCursor.getLong(videoDateModifiedColumn) * 1000L
                        val videoId = videoCursor.getLong(videoIdColumn)
                        val videoSize = videoCursor.getLong(videoSizeIndex)
                        val videoContentUri = Uri.withAppendedPath(videoUri, "$videoId")

                        // As with images, there is no directory check: a row needs an existing
                        // file, a positive size and a path outside "Android/data/" with no
                        // dot-prefixed segment.
                        if (videoFile.exists() && videoSize > 0) {
                            if (!videoFullPath.contains("Android/data/") && !videoFullPath.contains(
                                    File.separator + "."
                                )
                            ) {
                                videoDetails.add(
                                    MediaItem(
                                        title = videoName,
                                        size = videoSize,
                                        dateModified = videoDateModified,
                                        absoluteFilePath = videoFullPath,
                                        uri = videoContentUri.toString(),
                                        0
                                    )
                                )
                                totalSize += videoSize
                            }

                        }

                        videoHasMoreItems = videoCursor.moveToNext()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            videoResultFileList.addAll(videoDetails)
            // Copies the sum into the item, since it was built with 0.
            videoResult.totalSize = totalSize
        }
        withContext(Dispatchers.Main) {
            // Published on Main; observers of videoResult receive it.
            videoFiles.value = videoResult
        }
    }

}
