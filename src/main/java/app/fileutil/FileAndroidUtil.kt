/*
 * Deletes files and directories on Android, first with plain java.io calls and then through the
 * Storage Access Framework when a path sits on a secondary external volume. getStorageRoot finds
 * which secondary volume root, if any, contains a path. getDocumentFile uses that root to make the
 * path relative and walks, or creates, DocumentFile entries under a tree URI saved in the default
 * shared preferences under the key "URI". deleteRecursively and deleteFile fall back to that
 * DocumentFile when File.delete fails.
 */
package app.fileutil

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import java.io.File
import java.io.IOException

object FileAndroidUtil {

    /**
     * Tries recursive deletion, then a direct delete, and then a SAF delete only when the file
     * lies under a secondary volume root; it reports whether the file is gone at the end.
     */
    fun deleteFile(filePath: String, context: Context): Boolean {
        val file = File(filePath)
        val recursivelyDeleted = deleteRecursively(file, context)
        // Once deleteRecursively has removed the file, file.delete() returns false, so the
        // recursive result is what keeps deleted true in that case.
        var deleted = file.delete() || recursivelyDeleted

        if (!deleted) {
            // Let delete the file using SAF hack
            deleted = if (getStorageRoot(file, context) != null) {
                val document = getDocumentFile(file, false, context)
                (document?.delete()) ?: false
            } else {
                // Outside any secondary volume there is no SAF fallback, so success here just
                // means the file no longer exists.
                !file.exists()
            }
            if (!deleted) {
                Log.d("FileAndroidUtil", "delete: ")

                return false
            }
        }
        return !file.exists()
    }


    /**
     * Splits the path relative to its storage root on '/' and descends the tree one segment at a
     * time, creating segments that are missing. Returns null when the file is on no secondary
     * root, the canonical path throws IOException, no tree URI is stored, or a segment can't be
     * found or created.
     */
    fun getDocumentFile(
        file: File,
        isDirectory: Boolean,
        context: Context
    ): DocumentFile? {
        val baseFolder = getStorageRoot(file, context) ?: return null
        var relativePath: String? = null
        var originalDirectory = false
        try {
            val fullPath = file.canonicalPath
            if (baseFolder == fullPath) {
                originalDirectory = true
            } else {
                // The +1 skips the separator after the root, e.g. root /storage/ABCD and path
                // /storage/ABCD/DCIM/a.jpg give DCIM/a.jpg.
                relativePath = fullPath.substring(baseFolder.length + 1)
            }
        } catch (e: IOException) {
            return null
        } catch (f: Exception) {
            // Any non-IO failure is treated as if the file were the root itself, so the tree
            // document is returned as is.
            originalDirectory = true
            //continue
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val treeUriString = preferences.getString("URI", null)
        val treeUri = if (treeUriString != null) Uri.parse(treeUriString) else null
        if (treeUri == null) {
            return null
        }
        // Relative segments are resolved from this tree document, so it has to correspond to
        // baseFolder.
        var document = DocumentFile.fromTreeUri(context, treeUri)
        if (originalDirectory) {
            return document
        }
        val parts = relativePath!!.split("/")
        for (i in parts.indices) {
            var nextDocument = document!!.findFile(parts[i])
            if (nextDocument == null) {
                // Intermediate segments always become directories; the last one becomes a
                // directory only when isDirectory is set, otherwise a file with MIME type "image".
                nextDocument = if (i < parts.size - 1 || isDirectory) {
                    document.createDirectory(parts[i])
                } else {
                    document.createFile("image", parts[i])
                }
            }
            document = nextDocument ?: return null
        }
        return document
    }

    /**
     * Returns the root of the secondary external storage volume that contains the given file, or null.
     */
    fun getStorageRoot(file: File, context: Context): String? {
        val externals: MutableList<String> = ArrayList()
        for (f in context.getExternalFilesDirs("external")) {
            // Skipping the primary volume's directory leaves only secondary volumes as candidates.
            if (f != null && f != context.getExternalFilesDir("external")) {
                var index = f.absolutePath.indexOf("/Android/data")
                if (index < 0) {
                    Log.w("FileAndroidUtil", "Unexpected external file dir: " + f.absolutePath)
                } else {
                    // Cuts at /Android/data, e.g. /storage/ABCD/Android/data/pkg/files/external
                    // gives /storage/ABCD.
                    var path = f.absolutePath.substring(0, index)

                    // Resolve a possible symlink
                    try {
                        path = File(path).canonicalPath
                    } catch (e: IOException) {
                        // Ignoring when can't be resolved
                    }
                    externals.add(path)
                }
            }
        }
        if (externals.size == 0) {
            // Fall back to a common SD card mount point
            externals.add("/storage/sdcard1")
        }
        val candidates: Array<String> = externals.toTypedArray()
        try {
            for (i in candidates.indices) {
                // Make sure file really falls under this path
                val path = file.canonicalPath
                // A plain prefix check on canonical paths; the first matching candidate wins.
                if (path.startsWith(candidates[i])) {
                    return candidates[i]
                }
            }
        } catch (e: IOException) {
            // Canonical path could not be resolved
        }
        return null
    }

    /**
     * Deletes a directory recursively using SAF for paths it can't get to.
     */
    fun deleteRecursively(file: File, context: Context): Boolean {
        if (!file.exists()) {
            return true
        }
        val children = file.listFiles()
        if (children != null && children.size > 0) {
            for (child in children) {
                // Child results are ignored; only whether this entry itself ends up gone decides
                // the return value.
                deleteRecursively(child, context)
            }
        }
        if (file.delete()) {
            return true
        }
        // Passing true means a missing path would be created as a directory rather than a file.
        val document = getDocumentFile(file, true, context)
        return if (document != null && document.delete()) {
            true
        } else !file.exists()
    }
}
