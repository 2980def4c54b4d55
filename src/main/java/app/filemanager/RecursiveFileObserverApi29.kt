/*
 * Watches a directory tree from a File root and requests media rescans for paths that are created,
 * moved or deleted. startWatching walks the tree into one ScopedPathObserver per directory, each
 * forwarding full paths into the outer onEvent, which keeps the observer list matched to the tree
 * and hands scan completions to listener. Removal during a move or delete iterates over a copy of
 * the list and removes by object, so observers can change mid-loop. The observer list and
 * lastMovedPath are shared state touched only by synchronized methods, and a move is tracked only
 * when MOVED_FROM precedes MOVED_TO.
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

@RequiresApi(Build.VERSION_CODES.Q)
class RecursiveFileObserverApi29(private var rootDir: File, var context: Context) :
    FileObserver(rootDir, ALL_EVENTS) {
    /**
     * Mask handed to every per-directory observer.
     */
    var eventMask: Int = ALL_EVENTS
    // 0x40000000 is inotify's IN_ISDIR flag, set for events on directories
    private val createMask: Int = (CREATE or 0x40000000)
    private val movedFromMask: Int = (MOVED_FROM or 0x40000000)
    private val movedToMask: Int = (MOVED_TO or 0x40000000)
    private val deleteMask: Int = (DELETE or 0x40000000)
    /**
     * Public and mutable, so outside code can see or change the watched set; startWatching treats
     * a non-empty list as already running.
     */
    var observers: MutableList<ScopedPathObserver> = mutableListOf()
    /**
     * Source path of the latest directory MOVED_FROM, read by the next MOVED_TO; empty until a
     * move happens.
     */
    private var lastMovedPath = ""

    @Synchronized
    fun addWatch(path: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val observer = ScopedPathObserver(File(path), eventMask)
            observers.add(observer)
            observer.startWatching()
        } else {
            val observer = ScopedPathObserver(path, eventMask)
            observers.add(observer)
            observer.startWatching()
        }
    }

    var listener: FileChangeListener? = null

    @Synchronized
    override fun onEvent(event: Int, path: String?) {
        // Null paths and dot-prefixed names are ignored before any watch or scan work.
        if (path == null || File(path).name.startsWith(".")) return
        var path: String = path
        // Exact-value match: directory events carry the IN_ISDIR bit and land in the lower-case
        // mask branches, file events in the plain constants, and anything else does nothing.
        when (event) {
            createMask -> {
                // The new directory needs its own watch for events inside it to be reported.
                addWatch(path)
                MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 0))
            }
            movedFromMask -> {
                // Stored for pairing with the MOVED_TO that follows.
                lastMovedPath = path
                MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 1))
            }
            movedToMask -> {
                val movedSubdirs = mutableListOf<String>()
                // A snapshot drives the loop so observers.remove can run inside it without a
                // concurrent modification error.
                ArrayList(observers).apply {
                    for (observer in this) {
                        // Requiring the separator keeps /m/xy from counting as under /m/x.
                        val isUnder = lastMovedPath.isNotEmpty() && observer.path.startsWith(lastMovedPath + File.separator)
                        if (observer.path == lastMovedPath || isUnder) {
                            observer.stopWatching()
                            observers.remove(observer)
                            // Maps the old tail onto the new root, e.g. /m/x moved to /n/x turns
                            // the watch on /m/x/y into /n/x/y.
                            if (isUnder) movedSubdirs.add(path + observer.path.substring(lastMovedPath.length))
                        }
                    }
                }
                // Re-watches the moved directory and its watched subdirectories under their new paths.
                addWatch(path)
                movedSubdirs.forEach { addWatch(it) }

                MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 2))
            }
            deleteMask -> {
                // Same snapshot approach, so each matching observer is removed by identity while
                // the copy is walked.
                ArrayList(observers).apply {
                    for (observer in this) {
                        // Drops every watch under the deleted directory.
                        if (observer.path == path || observer.path.startsWith(path + File.separator)) {
                            observer.stopWatching()
                            observers.remove(observer)
                        }

                    }
                }
                MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 3))
            }
            // Plain file events change no watches and only request a scan.
            CREATE -> MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 4))
            DELETE -> MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 5))
            MOVED_TO -> MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 6))
            MOVED_FROM -> MediaScannerConnection.scanFile(context, arrayOf(path), null, mediaScanListener(path = path,sysEvent = 7))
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
        // A non-empty list means the tree is already watched, so nothing is rebuilt.
        if (observers.isNotEmpty()) return
        observers = mutableListOf()
        // Depth-first walk with an explicit stack instead of recursion.
        val stack = Stack<String>()
        stack.push(rootDir.absolutePath)
        while (!stack.isEmpty()) {
            val parent = stack.pop()
            // Skips the Android/data subtree and any path with a dot-prefixed component, and never
            // pushes their children.
            if (parent.startsWith("/storage/emulated/0/Android/data") || parent.contains("${File.separator}.")) {
                stack.remove(rootDir.absolutePath)
                continue
            }
            val file = File(parent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                observers.add(ScopedPathObserver(file, eventMask))
            } else {
                observers.add(ScopedPathObserver(parent, eventMask))
            }

            // Unreadable directories are still watched but add no children; a null listing counts
            // as zero.
            val files = if (!file.canRead()) arrayOf<File>() else file.listFiles()
            val length = files?.size ?: 0
            for (i in 0 until length) {
                if (files != null && (files[i].isDirectory && files[i].name != "." && files[i].name != "..")) {
                    stack.push(files[i].path)
                }
            }
        }
        // Every observer is created before any starts; super.startWatching is not called, so
        // events arrive only through the child observers.
        ArrayList(observers).apply {
            for (path in this) {
                path.startWatching()
            }
        }
    }

    @Synchronized
    override fun stopWatching() {
        if (observers.isEmpty()) return
        // Stops each child, then clears the list so a later startWatching rebuilds from rootDir.
        ArrayList(observers).apply {
            for (path in this) {
                path.stopWatching()
            }
        }
        observers.clear()
    }

    /**
     * Watches one directory and keeps its path for building full event paths and for prefix
     * matching in onEvent.
     */
    inner class ScopedPathObserver : FileObserver {
        var path: String
        constructor(path: String, mask: Int) : super(path, mask) {
            this.path = path
        }
        @RequiresApi(Build.VERSION_CODES.Q)
        constructor(file: File, mask: Int) : super(file, mask) {
            this.path = file.absolutePath
        }
        override fun onEvent(event: Int, name: String?) {
            // A null name refers to the watched directory itself; otherwise the child name is
            // joined with a slash.
            val newPath = if (name == null) path else "$path/$name"
            this@RecursiveFileObserverApi29.onEvent(event, newPath)
        }
    }
}
