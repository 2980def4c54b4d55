/*
 * Watches a whole directory tree and asks the media scanner to rescan paths that are created,
 * moved or deleted. A FileObserver reports only on its own directory, so startWatching walks the
 * tree and creates one PathObserver per directory; each forwards its events, with the full path,
 * into the outer onEvent. onEvent keeps the observer list in step as directories appear, move or
 * vanish, then starts a scan whose completion reaches listener. The observer list and the last
 * moved-from path are shared state touched only by synchronized methods, and a directory move is
 * only tracked when its MOVED_FROM event precedes the MOVED_TO.
 */
package app.filemanager

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import androidx.annotation.RequiresApi
import java.io.File
import java.util.Stack

class RecursiveFileObserver(private var mPath: String?, var context: Context) :
    FileObserver(mPath, ALL_EVENTS) {
    /**
     * Event mask handed to every per-directory observer.
     */
    var mMask: Int
    // 0x40000000 is inotify's IN_ISDIR flag, set for events on directories
    private val CREATE_MASK: Int = (CREATE or 0x40000000)
    private val MOVED_FROM_MASK: Int = (MOVED_FROM or 0x40000000)
    private val MOVED_TO_MASK: Int = (MOVED_TO or 0x40000000)
    private val DELETE_MASK: Int = (DELETE or 0x40000000)
    /**
     * One observer per watched directory; startWatching builds it and onEvent adds and removes
     * entries as the tree changes.
     */
    private var mObservers: MutableList<PathObserver> = mutableListOf()
    /**
     * Source path of the most recent directory MOVED_FROM, kept so the following MOVED_TO can find
     * the watches to retarget; empty until the first move.
     */
    private var mLastMovedPath = ""

    init {
        mMask = ALL_EVENTS
    }

    /**
     * Creates, records and immediately starts a watch on one directory; the File constructor is
     * only used from Q, where it exists, and a null path makes !! throw.
     */
    @Synchronized
    fun addWatch(path: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val observer = PathObserver(File(path!!), mMask)
            mObservers.add(observer)
            observer.startWatching()
        } else {
            val observer = PathObserver(path!!, mMask)
            mObservers.add(observer)
            observer.startWatching()
        }
    }

    var listener: FileChangeListener? = null

    @Synchronized
    override fun onEvent(event: Int, path: String?) {
        // Null paths and hidden names (leading dot) are dropped before any watch or scan work.
        if (path == null || File(path).name.startsWith(".")) {
            return
        }
        var path: String = path

        // Events are matched by exact value: a directory event carries the IN_ISDIR bit and hits
        // the *_MASK branches, a file event hits the plain ones, and any other value does nothing.
        when (event) {
            CREATE_MASK -> {
                // Gives the new directory its own watch so events inside it are reported from now
                // on.
                addWatch(path)
                MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path, sysEvent = 0))
            }
            MOVED_FROM_MASK -> {
                // Remembered for the MOVED_TO branch, which pairs with this value.
                mLastMovedPath = path
                MediaScannerConnection.scanFile(
                    context, arrayOf<String?>(path), null,
                    mediaScanListener(path = path,sysEvent = 1)
                )
            }

            MOVED_TO_MASK -> {
                val movedSubdirs = mutableListOf<String>()
                // Walks backwards so removeAt(i) never shifts an entry not yet visited.
                for (i in mObservers.size - 1 downTo 0) {
                    val observer = mObservers[i]
                    // The separator keeps siblings sharing a prefix apart: with /a/old moved,
                    // /a/older is not treated as under it.
                    val isUnder = mLastMovedPath.isNotEmpty() && observer.path.startsWith(mLastMovedPath + File.separator)
                    if (observer.path == mLastMovedPath || isUnder) {
                        observer.stopWatching()
                        mObservers.removeAt(i)
                        // Rebuilds the new path from the tail, e.g. /a/old moved to /a/new turns
                        // the watch on /a/old/sub into /a/new/sub.
                        if (isUnder) movedSubdirs.add(path + observer.path.substring(mLastMovedPath.length))
                    }
                }
                // The moved directory and its watched subdirectories are watched again under their new paths.
                addWatch(path)
                movedSubdirs.forEach { addWatch(it) }
                MediaScannerConnection.scanFile(
                    context, arrayOf<String?>(path), null,
                    mediaScanListener(path = path,sysEvent = 2)
                )
            }

            DELETE_MASK -> {
                // Backward walk again, so removing an index leaves the rest of the pass intact.
                for (i in mObservers.size - 1 downTo 0) {
                    val observer = mObservers[i]
                    // Stops the watch on the deleted directory and every watch beneath it.
                    if (observer.path == path || observer.path.startsWith(path + File.separator)) {
                        observer.stopWatching()
                        mObservers.removeAt(i)
                    }
                }
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf<String?>(path),
                    null,
                    mediaScanListener(path = path,sysEvent = 3)
                )
            }
            // Plain events without the directory bit concern files, so they only trigger a scan
            // and leave the watches as they are.
            CREATE -> MediaScannerConnection.scanFile(
                    context, arrayOf<String?>(path), null,
                    mediaScanListener(path = path,sysEvent = 4)
            )
            DELETE -> MediaScannerConnection.scanFile(
                context, arrayOf<String?>(path), null,
                mediaScanListener(path =path,sysEvent = 5)
            )
            MOVED_TO -> MediaScannerConnection.scanFile(
                context, arrayOf<String?>(path), null,
                mediaScanListener(path =path,sysEvent =  6)
            )
            MOVED_FROM -> MediaScannerConnection.scanFile(
                context, arrayOf<String?>(path), null,
                mediaScanListener(path = path, sysEvent = 7)
            )
        }
    }

    /**
     * Scan callback passing the path the scanner reports on to listener, if one is set.
     */
    inner class mediaScanListener(private val path: String?,private val  sysEvent: Int): MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            // Every event kind reaches listeners through the one callback FileChangeListener declares.
            if (path != null) listener?.onFileChanged(path)
        }
    }

    @Synchronized
    override fun startWatching() {
        // Returns early while watches exist, so a second call adds no duplicates; stopWatching
        // empties the list so the tree can be walked again.
        if (mObservers.isNotEmpty()) {
            return
        }
        mObservers = mutableListOf()
        // Depth-first walk with an explicit stack instead of recursion.
        val stack = Stack<String>()
        stack.push(mPath!!)
        while (!stack.isEmpty()) {
            val parent = stack.pop()
            // Skips the Android/data subtree and any path with a dot-prefixed component, along
            // with everything beneath them, since their children are never pushed.
            if (parent.startsWith("/storage/emulated/0/Android/data") ||parent.contains("${File.separator}.")) {
                stack.remove(mPath);
                continue
            }
            val file = File(parent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mObservers.add(PathObserver(file, mMask))
            } else {
                mObservers.add(PathObserver(parent, mMask))
            }

            // An unreadable directory is still watched but contributes no children; a null
            // listFiles result counts as zero entries.
            val files = if (!file.canRead()) arrayOf<File>() else file.listFiles()
            val length = files?.size ?: 0
            for (i in 0 until length) {
                if (files != null && (files[i].isDirectory && files[i].name != "." && files[i].name != "..")) {
                    stack.push(files[i].path)
                }
            }
        }
        // All observers are created before any starts, and super.startWatching is not called, so
        // the outer object's own watch stays off and events reach onEvent only through the child
        // observers.
        ArrayList(mObservers).apply {
            for (path in this) {
                path.startWatching()
            }
        }
    }

    @Synchronized
    override fun stopWatching() {
        if (mObservers.isEmpty()) {
            return
        }
        // Stops every child and clears the list, which lets a later startWatching rebuild the
        // tree.
        ArrayList(mObservers).apply {
            for (path in this) {
                path.stopWatching()
            }
        }
        mObservers.clear()
    }

    /**
     * Watches one directory and records its path so onEvent can rebuild full paths and match
     * watches by prefix.
     */
    inner class PathObserver : FileObserver {
        var path: String

        constructor(path: String, mask: Int) : super(path, mask) {
            this.path = path
        }
        
        @RequiresApi(Build.VERSION_CODES.Q)
        constructor(file: File, mask: Int) : super(file, mask) {
            this.path = file.absolutePath
        }
        override fun onEvent(event: Int, name: String?) {
            // A null name means the event is about the watched directory itself, so its own path
            // is used; otherwise the child name is appended.
            val newPath = if (name == null) path else "$path/$name"
            this@RecursiveFileObserver.onEvent(event, newPath)
        }
    }
}
