/*
 * Rebuilds the file-manager category lists from MediaStore in a fixed order: images, videos,
 * audio, documents, APKs, then scanFiles. Each stage queries one MediaType collection and walks
 * the cursor. It drops rows that isAndroidDataPath or isHiddenPath accepts, plus files missing on
 * disk or with no positive size. Kept rows go to listMediaFile, and their sizes are summed into a
 * fresh FileManagerItem. That item is posted to a LiveData field: images to apkFiles, videos to
 * documentFiles, audio to audioFiles, documents to archiveFiles and APKs to resultLiveData. Each
 * stage sits inside the previous stage's scanState != 3 check, and scanState is set to 1 when the
 * chain ends.
 */
package app.filemanager

import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.example.filemanager.MediaType
import java.io.File

/**
 * scanState and the LiveData fields this class posts to are reached through the FileManagerImpl
 * passed to the constructor, using with(viewModel).
 */
class HandleFileChangedCoroutine(private val viewModel: FileManagerImpl) {
    /**
     * Runs every stage one after another on the caller's coroutine, and nothing here switches
     * dispatcher, so each provider query and File check blocks the thread it runs on.
     * listMediaFile is only appended to here and never cleared, so a second call adds the same
     * rows again.
     */
    suspend fun run() {



                // Inside this block, scanState, applicationContext and the LiveData names resolve
                // on the view model. Inside each apply below, totalSize refers to the new
                // FileManagerItem being built.
                with(viewModel) {
                  // The scanState checks are nested, so once a check reads 3, that stage and every
                  // later one are skipped and control jumps straight to the final assignment.
                  if(scanState != 3) {
                        // get images
                        apkFiles.postValue(
                            FileManagerItem(
                                mutableListOf(),
                                0L
                            ).apply {
                                // Without storage access the query is skipped, so the posted item
                                // keeps its empty list and a totalSize of 0, and nothing is added
                                // to listMediaFile.
                                if (hasStorageAccess(applicationContext)) {
                                    // The same uri is both the query target and the base for each
                                    // row's content URI below.
                                    val uri = getMediaUri(MediaType.IMAGE, applicationContext)
                                    // Rows are gathered in a local list and handed to
                                    // listMediaFile only after the cursor is done. A failure
                                    // partway through still keeps the rows collected before it.
                                    val found = mutableListOf<MediaItem>()
                                    // Only these four columns are requested. Each one is looked up
                                    // by name below, and a column left out of this projection
                                    // would make getColumnIndexOrThrow fail.
                                    val projection = arrayOf(
                                        MediaStore.Images.Media._ID,
                                        MediaStore.Images.Media.DATA,
                                        MediaStore.Images.ImageColumns.DATE_MODIFIED,
                                        MediaStore.Images.ImageColumns.SIZE
                                    )
                                    // Sorting by DATE_MODIFIED DESC puts the newest images first
                                    // in found. A null cursor skips the block entirely, and use
                                    // closes the cursor even if the loop throws.
                                    applicationContext.contentResolver.query(
                                        uri,
                                        projection,
                                        null,
                                        null,
                                        MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
                                    )?.use { cursor ->
                                        try {
                                            // getColumnIndexOrThrow throws
                                            // IllegalArgumentException for an absent column. The
                                            // catch below turns that into an empty result for this
                                            // stage instead of an aborted run.
                                            val colIDIndex =
                                                cursor.getColumnIndexOrThrow(BaseColumns._ID)
                                            val colDateTakenIndex =
                                                cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED)
                                            val dataColumn =
                                                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                                            val sizeColumn =
                                                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                                            // moveToFirst returns false on an empty cursor, so
                                            // zero rows never enter the loop and found stays
                                            // empty.
                                            var movedToFirst = cursor.moveToFirst()

                                            // moveToNext returns false once it passes the last
                                            // row, so the loop ends there whichever of the two
                                            // conditions is read.
                                            while (movedToFirst && !cursor.isAfterLast) {
                                                // The DATA path is wrapped in File only to take its
                                                // name and to check that it still exists on disk.
                                                val path = cursor.getString(dataColumn)
                                                val file = File(path)
                                                val size = cursor.getLong(sizeColumn)

                                                val name = file.name
                                                // DATE_MODIFIED is in seconds, so multiplying by
                                                // 1000 gives milliseconds: a stored 1,000 becomes
                                                // 1,000,000.
                                                val dateTaken =
                                                    cursor.getLong(colDateTakenIndex) * 1000
                                                val id = cursor.getLong(colIDIndex)
                                                // Appending the row id to the collection uri gives a
                                                // content URI for that item. For id 42 the result is
                                                // the collection uri followed by /42.
                                                val contentUri = Uri.withAppendedPath(
                                                    uri,
                                                    "$id"
                                                )
                                                // A row whose file is gone or whose recorded size is
                                                // 0 or less is dropped before the path filters run.
                                                // It neither appears in the list nor adds to
                                                // totalSize.
                                                if (file.exists()&& size>0
                                                ) {
                                                    // The empty branches act as filters. A path that
                                                    // isAndroidDataPath accepts is skipped, then one
                                                    // that isHiddenPath accepts, and only the else
                                                    // branch records the item.
                                                    if (isAndroidDataPath(path)) {

                                                    } else if (isHiddenPath(path)) {


                                                    } else {
                                                        // The name is taken from the path, not from a
                                                        // display-name column, and the last constructor
                                                        // argument is passed as 0 for every item.
                                                        found.add(
                                                            MediaItem(
                                                                name,
                                                                size,
                                                                dateTaken,
                                                                path,
                                                                contentUri.toString(),
                                                                0
                                                            )
                                                        )
                                                        // totalSize sums only the kept rows, so three images
                                                        // of 100, 200 and 300 give 600.
                                                        totalSize += size
                                                    }
                                                }
                                                // Advancing sits outside every filter, so each row,
                                                // kept or dropped, moves the cursor on. Without this
                                                // line the loop would repeat the same row forever.
                                                movedToFirst = cursor.moveToNext()
                                            }
                                        } catch (exception: Exception) {
                                            // Errors are only printed. The stage still posts its
                                            // item, with whatever rows and totalSize it reached
                                            // before the throw.
                                            exception.printStackTrace()
                                        }
                                    }
                                    // listMediaFile is the same list in every stage, so after a
                                    // full run it holds images, videos, audio, documents and APKs
                                    // in that order.
                                    listMediaFile.addAll(found)

                                }
                            })
                        // This check runs after the image item has been posted, so a scanState of
                        // 3 set in between stops the video stage and everything after it.
                        if(scanState != 3) {
                            // get videos
                            documentFiles.postValue(
                                FileManagerItem(
                                    mutableListOf(),
                                    0L
                                ).apply {
                                    // Same access guard as the image stage. A false result posts
                                    // an empty item with totalSize 0 to documentFiles.
                                    if (hasStorageAccess(applicationContext)) {
                                        // MediaType.VIDEO selects the collection that is queried
                                        // below and that the content URIs are built on.
                                        val uri = getMediaUri(MediaType.VIDEO, applicationContext)
                                        val found = mutableListOf<MediaItem>()
                                        val projection = arrayOf(
                                            MediaStore.Video.Media._ID,
                                            MediaStore.Video.Media.DATA,
                                            MediaStore.Video.VideoColumns.DATE_MODIFIED,
                                            MediaStore.Video.VideoColumns.SIZE
                                        )
                                        // The newest-first query, column lookups and filters
                                        // mirror the image stage and differ only in the Video
                                        // column constants.
                                        applicationContext.contentResolver.query(
                                            uri,
                                            projection,
                                            null,
                                            null,
                                            MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC"
                                        )?.use { cursor ->
                                            try {
                                                val colIDIndex =
                                                    cursor.getColumnIndexOrThrow(BaseColumns._ID)
                                                val colDateTakenIndex =
                                                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED)
                                                val dataColumn =
                                                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                                                val sizeColumn =
                                                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                                                // An empty video cursor leaves found empty, and the
                                                // empty item is still posted.
                                                var movedToFirst = cursor.moveToFirst()

                                                while (movedToFirst && !cursor.isAfterLast) {
                                                    val path = cursor.getString(dataColumn)
                                                    val file = File(path)
                                                    val size = cursor.getLong(sizeColumn)

                                                    val name = file.name
                                                    // Same seconds-to-milliseconds step: a DATE_MODIFIED
                                                    // of 60 becomes 60,000.
                                                    val dateTaken =
                                                        cursor.getLong(colDateTakenIndex) * 1000
                                                    val id = cursor.getLong(colIDIndex)
                                                    val contentUri = Uri.withAppendedPath(
                                                        uri,
                                                        "$id"
                                                    )
                                                    // Existence and a positive size are checked before
                                                    // the path filters here. The audio, document and APK
                                                    // stages instead drop directories first and check
                                                    // size last.
                                                    if (file.exists()&& size>0
                                                    ) {
                                                        if (isAndroidDataPath(path)) {

                                                        } else if (isHiddenPath(path)) {


                                                        } else {
                                                            found.add(
                                                                MediaItem(
                                                                    name,
                                                                    size,
                                                                    dateTaken,
                                                                    path,
                                                                    contentUri.toString(),
                                                                    0
                                                                )
                                                            )
                                                            // Only videos that pass every filter add to this
                                                            // item's totalSize.
                                                            totalSize += size
                                                        }
                                                    }
                                                    // Must run for every row, including skipped ones, so
                                                    // the cursor reaches its end.
                                                    movedToFirst = cursor.moveToNext()
                                                }
                                            } catch (exception: Exception) {
                                                // A failed lookup or read ends this loop early, but
                                                // the rows found so far are still appended below.
                                                exception.printStackTrace()
                                            }
                                        }
                                        // Videos are appended after the images already in
                                        // listMediaFile.
                                        listMediaFile.addAll(found)

                                    }
                                })
                            // Queries the collection for MediaType.AUDIO, narrows it to rows
                            // whose MEDIA_TYPE is MEDIA_TYPE_AUDIO, then keeps names accepted by
                            // isAudioFile.
                            if(scanState != 3) {
                                // get audios
                                audioFiles.postValue(
                                    FileManagerItem(
                                        mutableListOf(),
                                        0L
                                    ).apply {
                                        // Audio access guard. Without access, audioFiles receives
                                        // an empty item with totalSize 0.
                                        if (hasStorageAccess(applicationContext)) {
                                            val uri = getMediaUri(MediaType.AUDIO, applicationContext)
                                            val found = mutableListOf<MediaItem>()
                                            val projection = arrayOf(
                                                MediaStore.Files.FileColumns._ID,
                                                MediaStore.Files.FileColumns.DATA,
                                                MediaStore.MediaColumns.DATE_MODIFIED,
                                                MediaStore.MediaColumns.SIZE
                                            )
                                            // No selection arguments and a null sort order are
                                            // passed, so rows come in the provider's default order
                                            // rather than newest first.
                                            applicationContext.contentResolver.query(
                                                uri,
                                                projection,
                                                MediaStore.Files.FileColumns.MEDIA_TYPE +
                                                        "=" +
                                                        MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO,
                                                null,
                                                null
                                            )?.use { cursor ->
                                                try {
                                                    val colIDIndex =
                                                        cursor.getColumnIndexOrThrow(BaseColumns._ID)
                                                    val colDateTakenIndex =
                                                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                                                    // getColumnIndex returns -1 instead of throwing when
                                                    // DATA is absent, and the loop condition then reads
                                                    // no rows at all.
                                                    val dataColumn =
                                                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                                                    val sizeColumn =
                                                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                                                    var movedToFirst = cursor.moveToFirst()

                                                    // With dataColumn at -1 the loop never runs, so the
                                                    // stage posts an empty list and a totalSize of 0.
                                                    while (dataColumn != -1 && movedToFirst && !cursor.isAfterLast) {
                                                        val path = cursor.getString(dataColumn)
                                                        val file = File(path)

                                                        // Directories are dropped first. isDirectory is also
                                                        // false for a path that no longer exists, and the
                                                        // exists check further down catches that case.
                                                        if (!file.isDirectory) {
                                                            if (isAndroidDataPath(path)) {

                                                            } else if (isHiddenPath(path)) {


                                                            } else {
                                                                val name = file.name
                                                                // Date, id and size are read only for names that
                                                                // isAudioFile accepts, so rejected rows cost no
                                                                // further column reads.
                                                                if (isAudioFile(name)) {
                                                                    val dateTaken =
                                                                        cursor.getLong(
                                                                            colDateTakenIndex
                                                                        ) * 1000
                                                                    val id =
                                                                        cursor.getLong(colIDIndex)
                                                                    // Size is read after the name filter here, whereas
                                                                    // the image and video stages read it for every row.
                                                                    val size =
                                                                        cursor.getLong(sizeColumn)

                                                                    val contentUri =
                                                                        Uri.withAppendedPath(
                                                                            uri,
                                                                            "$id"
                                                                        )

                                                                    // Same final gate as the other stages: the file must
                                                                    // still exist and its recorded size must be above 0.
                                                                    if (file.exists()&& size>0) {
                                                                        found.add(
                                                                            MediaItem(
                                                                                name,
                                                                                size,
                                                                                dateTaken,
                                                                                path,
                                                                                contentUri.toString(),
                                                                                0
                                                                            )
                                                                        )
                                                                        totalSize += size
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached for every row, whatever the filters
                                                        // decided, so the cursor always moves on.
                                                        movedToFirst = cursor.moveToNext()
                                                    }
                                                } catch (exception: Exception) {
                                                    exception.printStackTrace()
                                                }
                                            }
                                            // Audio rows are appended after the videos.
                                            listMediaFile.addAll(found)
                                        }
                                    })
                                // Entered only if scanState still differs from 3 after the audio
                                // item has been posted.
                                if(scanState != 3) {
                                    // get documents
                                    archiveFiles.postValue(
                                        FileManagerItem(
                                            mutableListOf(),
                                            0L
                                        ).apply {

                                            // Document access guard. Without access, archiveFiles
                                            // receives an empty item.
                                            if (hasStorageAccess(applicationContext)) {
                                                val uri = getMediaUri(MediaType.DOC, applicationContext)
                                                val found = mutableListOf<MediaItem>()
                                                val projection = arrayOf(
                                                    MediaStore.Files.FileColumns._ID,
                                                    MediaStore.Files.FileColumns.DATA,
                                                    MediaStore.MediaColumns.DATE_MODIFIED,
                                                    MediaStore.MediaColumns.SIZE
                                                )
                                                // Eight MIME types, one per extension, fill the
                                                // eight MIME_TYPE=? placeholders in the selection,
                                                // in the same order. Adding an extension needs both
                                                // a new entry here and a new placeholder.
                                                // getMimeTypeFromExtension returns null for an
                                                // unknown extension, which is why the element type
                                                // is String?.
                                                val mimeTypes = arrayOf<String?>(
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("txt"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("xls"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("xlsx"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("ppt"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("pptx"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("doc"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("docx"),
                                                    MimeTypeMap.getSingleton()
                                                        .getMimeTypeFromExtension("pdf")
                                                )
                                                // The MEDIA_TYPE_NONE clause also matches non-media
                                                // files of any kind, so the provider returns more
                                                // than the eight MIME types. isDocumentFile narrows
                                                // the rows below. Results are sorted newest first.
                                                applicationContext.contentResolver.query(
                                                    uri,
                                                    projection,
                                                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                                                    mimeTypes, MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
                                                )?.use { cursor ->
                                                    try {
                                                        val colIDIndex =
                                                            cursor.getColumnIndexOrThrow(BaseColumns._ID)
                                                        val colDateTakenIndex =
                                                            cursor.getColumnIndexOrThrow(
                                                                MediaStore.MediaColumns.DATE_MODIFIED
                                                            )
                                                        // As in the audio stage, a missing DATA column
                                                        // yields -1 and an empty stage rather than an
                                                        // exception.
                                                        val dataColumn =
                                                            cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                                                        val sizeColumn =
                                                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                                                        var movedToFirst = cursor.moveToFirst()

                                                        // The loop has the same -1 guard and end-of-cursor
                                                        // checks as the audio loop.
                                                        while (dataColumn != -1 && movedToFirst && !cursor.isAfterLast) {
                                                            val path = cursor.getString(dataColumn)
                                                            val file = File(path)

                                                            if (!file.isDirectory) {
                                                                // Filter order is Android data paths first, then
                                                                // paths that isDocumentFile rejects, then hidden
                                                                // paths. Only a path passing all three reaches the
                                                                // else branch.
                                                                if (isAndroidDataPath(path)) {

                                                                } else if (!isDocumentFile(path)) {

                                                                } else if (isHiddenPath(path)) {


                                                                } else {
                                                                    // Date, id and size are read only for rows that
                                                                    // passed every path filter.
                                                                    val name = file.name
                                                                    val dateTaken =
                                                                        cursor.getLong(
                                                                            colDateTakenIndex
                                                                        ) * 1000
                                                                    val id =
                                                                        cursor.getLong(colIDIndex)
                                                                    val size =
                                                                        cursor.getLong(sizeColumn)

                                                                    val contentUri =
                                                                        Uri.withAppendedPath(
                                                                            uri,
                                                                            "$id"
                                                                        )

                                                                    // A document must exist and have a positive recorded
                                                                    // size, so a 0-byte file is left out even if its
                                                                    // type matched.
                                                                    if (file.exists()&& size>0) {
                                                                        found.add(
                                                                            MediaItem(
                                                                                name,
                                                                                size,
                                                                                dateTaken,
                                                                                path,
                                                                                contentUri.toString(),
                                                                                0
                                                                            )
                                                                        )
                                                                        // Adds the kept document's size to the item posted
                                                                        // to archiveFiles.
                                                                        totalSize += size
                                                                    }
                                                                }
                                                            }
                                                            movedToFirst = cursor.moveToNext()
                                                        }
                                                    } catch (exception: Exception) {
                                                        exception.printStackTrace()
                                                    }
                                                }
                                                // Documents follow the audio rows in listMediaFile.
                                                listMediaFile.addAll(found)

                                            }
                                        })
                                    // Checked again after archiveFiles is posted. A scanState of 3
                                    // here skips both the APK stage and scanFiles.
                                    if(scanState != 3) {
                                        // get apk files
                                        resultLiveData.postValue(
                                            FileManagerItem(
                                                mutableListOf(),
                                                0L
                                            ).apply {
                                                // APK access guard. Without access, resultLiveData
                                                // receives an empty item with totalSize 0.
                                                if (hasStorageAccess(applicationContext)) {
                                                    val uri = getMediaUri(MediaType.APK, applicationContext)
                                                    val found = mutableListOf<MediaItem>()
                                                    val projection = arrayOf(
                                                        MediaStore.Files.FileColumns._ID,
                                                        MediaStore.Files.FileColumns.DATA,
                                                        MediaStore.MediaColumns.DATE_MODIFIED,
                                                        MediaStore.MediaColumns.SIZE
                                                    )
                                                    // Supplies the single argument for the one =?
                                                    // placeholder in the selection below.
                                                    val mimeTypes = arrayOf<String?>(
                                                        MimeTypeMap.getSingleton()
                                                            .getMimeTypeFromExtension("apk")
                                                    )
                                                    // As in the document query, MEDIA_TYPE_NONE widens
                                                    // the match to non-media files. The null sort order
                                                    // leaves rows in the provider's default order.
                                                    applicationContext.contentResolver.query(
                                                        uri,
                                                        projection,
                                                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                                                        mimeTypes, null
                                                    )?.use { cursor ->
                                                        try {
                                                            val colIDIndex =
                                                                cursor.getColumnIndexOrThrow(BaseColumns._ID)
                                                            val colDateTakenIndex =
                                                                cursor.getColumnIndexOrThrow(
                                                                    MediaStore.MediaColumns.DATE_MODIFIED
                                                                )
                                                            // A value of -1 here skips the loop and leaves the
                                                            // APK item empty.
                                                            val dataColumn =
                                                                cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                                                            val sizeColumn =
                                                                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                                                            var movedToFirst = cursor.moveToFirst()
                                                            // There is no isAfterLast check here, because
                                                            // moveToNext returning false after the last row
                                                            // already stops the loop.
                                                            while (dataColumn != -1 && movedToFirst) {
                                                                val path =
                                                                    cursor.getString(dataColumn)
                                                                val file = File(path)
                                                                // Directories are skipped before the name is used.
                                                                if (!file.isDirectory) {
                                                                    val name = file.name
                                                                    if (isAndroidDataPath(path)) {

                                                                    } else if (isHiddenPath(path)) {


                                                                    } else {
                                                                        // isApkFile on the file name does the real
                                                                        // narrowing, since the query also returns every
                                                                        // MEDIA_TYPE_NONE row.
                                                                        if (isApkFile(name)) {
                                                                            val dateTaken =
                                                                                cursor.getLong(
                                                                                    colDateTakenIndex
                                                                                ) * 1000
                                                                            val id =
                                                                                cursor.getLong(
                                                                                    colIDIndex
                                                                                )
                                                                            val size =
                                                                                cursor.getLong(
                                                                                    sizeColumn
                                                                                )

                                                                            val contentUri =
                                                                                Uri.withAppendedPath(
                                                                                    uri, "$id"
                                                                                )

                                                                            // An APK row still needs an existing file and a size
                                                                            // above 0 to count.
                                                                            if (file.exists() && size>0) {
                                                                                found.add(
                                                                                    MediaItem(
                                                                                        name,
                                                                                        size,
                                                                                        dateTaken,
                                                                                        path,
                                                                                        contentUri.toString(),
                                                                                        0
                                                                                    )
                                                                                )
                                                                                // APK sizes add only to this item's totalSize.
                                                                                totalSize += size
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Runs for every row, kept or not, so the cursor
                                                                // always advances.
                                                                movedToFirst = cursor.moveToNext()
                                                            }
                                                        } catch (exception: Exception) {
                                                            exception.printStackTrace()
                                                        }
                                                    }
                                                    // APK rows are the last ones this method adds to
                                                    // listMediaFile.
                                                    listMediaFile.addAll(found)

                                                }
                                            })

                                        // The last stage runs only if scanState still differs from
                                        // 3 after all five MediaStore stages.
                                        if(scanState != 3) {
                                            // scanFiles is called synchronously here, and whatever
                                            // it returns becomes the value posted to otherFiles.
                                            otherFiles.postValue(scanFiles())
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Assigned after the nested chain, whether every stage ran or a check that
                    // read 3 stopped the chain early.
                    scanState = 1
                }

    }
}
