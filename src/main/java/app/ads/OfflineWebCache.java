/*
 * Manages an offlineweb folder under the app's cache directory: computes its total size, maps URLs
 * to file names built from the URL's hash code plus extension, looks up and deletes cached files,
 * and orders files by last-modified time.
 */
package app.ads;

import android.content.Context;

import com.google.common.io.Files;

import java.io.File;
import java.util.Comparator;

public class OfflineWebCache {
    /**
     * Sorts oldest first: a file modified later compares as greater, and equal times compare as 0.
     */
    public static class FileAgeComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            File f1 = (File) first;
            File f2 = (File) second;
            if (f1.lastModified() > f2.lastModified()) {
                return 1;
            }
            if (f1.lastModified() != f2.lastModified()) {
                return -1;
            }
            return 0;
        }
    }

    public static long getCacheSize(Context context) {
        String cacheDir = getCacheDirectory(context);
        // A null directory, meaning creation failed, or a path that is not an existing directory
        // counts as size 0.
        if (cacheDir == null) {
            return 0L;
        }
        File dir = new File(cacheDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return 0L;
        }
        File root = dir;
        if (root.exists() == false) {
            throw new IllegalArgumentException(root + " does not exist");
        }
        if (root.isDirectory() == false) {
            throw new IllegalArgumentException(root + " is not a directory");
        }
        long size = 0L;
        // Walks the tree depth first, subfolders included; only regular files add their length.
        for (File file : Files.fileTraverser().depthFirstPreOrder(root)) {
            size += file.isFile() ? file.length() : 0L;
        }
        return size;
    }

    public static String getCachedFilePath(String directory, String url, boolean stripQuery) {
        String hashedName = hashName(url, stripQuery);
        File file = new File(directory, hashedName);
        String result = null;
        if (file.exists()) {
            result = file.getAbsolutePath();
        }
        return result;
    }

    /**
     * keepExtension true strips the query before hashing, and the extension is taken from the
     * hashed text either way. Example: for "a/b.css?v=2", true hashes "a/b.css" and appends
     * ".css", while false hashes the full string and appends ".css?v=2"; a negative hash gives
     * eight hex digits, as -1 gives "ffffffff".
     */
    public static String hashName(String path, boolean keepExtension) {
        String input = path;
        if (keepExtension) {
            input = UrlUtils.stripQuery(input);
        }
        String hex = Integer.toHexString(input.hashCode());
        String ext = Files.getFileExtension(input);
        return hex + (ext.isEmpty() ? "" : "." + ext);
    }

    public static boolean deleteCacheFile(Context context, String name) {
        boolean deleted = false;
        String cacheDir = getCacheDirectory(context);
        File f = new File(cacheDir, name);
        if (f.exists()) {
            deleted = f.delete();
        }
        return deleted;
    }

    /**
     * Returns the cache directory path, creating it if necessary.
     * Prefers internal cache dir when available.
     */
    public static String getCacheDirectory(Context context) {
        StringBuilder sb = new StringBuilder();
        // The external cache dir is used only when getCacheDir() returns null.
        if (context.getCacheDir() != null) {
            sb.append(context.getCacheDir());
        } else {
            sb.append(context.getExternalCacheDir());
        }
        sb.append(File.separator).append("offlineweb");
        String path = sb.toString();
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last folder, so a missing parent folder makes this return
            // null.
            boolean mkdirCreated = dir.mkdir();
            dir.getAbsolutePath();
            if (!mkdirCreated) {
                path = null;
            }
        }
        return path;
    }
}
