/*
 * Keeps downloaded files in a folder under the app cache directory, each named by a key derived
 * from a URL or key string. put moves a file in, and when the folder grows past 150 MiB it deletes
 * the least recently used share. get returns a hit and stamps its modification time so eviction
 * treats it as recent. cacheDirectory is static and set by the constructor, so an instance must
 * exist before get, put or getCachePath; getInstance shares one instance.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import util.ComparatorUtils;

public class FileCache
{

    public static FileCache instance;
    public static File cacheDirectory;

    public static String toKey(String str)
    {
        // Joins the hex hashCode of the string with ComparatorUtils.hash of it. The same input
        // always gives the same file name.
        return Integer.toHexString(str.hashCode()) + ComparatorUtils.hash(str);
    }


    /**
     * 1024 * 1024 * 150 = 157,286,400 bytes.
     */
    private static final long MAX_CACHE_SIZE = 1024 * 1024 * 150;

    public FileCache(Context context)
    {
        // Uses the internal cache directory, and falls back to the external cache directory only
        // when getCacheDir returns null.
        cacheDirectory = context.getCacheDir() != null ? new File(context.getCacheDir(), "adflyassets") : new File(
                context.getExternalCacheDir(), "adflyassets");

        if (cacheDirectory.getParentFile() != null && !cacheDirectory.getParentFile().exists())
        {
            cacheDirectory.getParentFile().mkdir();
        }

        if (!cacheDirectory.exists())
        {
            cacheDirectory.mkdir();

        }
    }

    public File get(String url)
    {
        String key = toKey(url);
        String filePath = cacheDirectory + File.separator + key;
        File file = new File(filePath);
        if (file.exists())
        {
            synchronized (this)
            {
                // Refreshing the modification time on each hit is what makes eviction in put
                // remove the least recently used files rather than the oldest written.
                file.setLastModified(System.currentTimeMillis());
                return file;
            }
        }
        return null;
    }

    /**
     * 缓存文件存入cache
     * @param src  源文件
     */
    public File put(String key, File src)
    {
        key = toKey(key);

        String filePath = cacheDirectory + File.separator + key;
        File dst = new File(filePath);
        if (dst.exists())
        {
            // Any existing entry is removed first so the rename can take its name.
            dst.delete();
        }
        boolean ret = src.renameTo(dst); // ret == false移动文件失败

        if (ret)
        {
            synchronized (this)
            {
                if (cacheDirectory.exists())
                {
                    File files[] = cacheDirectory.listFiles();
                    if (files != null)
                    {
                        int totalSize = 0;
                        for (int i = 0; i < files.length; i++)
                        {
                            totalSize += files[i].length();
                        }

                        // 如果超过指定容量（150M），删除最旧的五分之二
                        if (totalSize > MAX_CACHE_SIZE)
                        {
                            // 需要删除多少
                            int needToDeleteCount = (int) (files.length * 0.4 + 1);
                            // Sorted oldest first. The count is files.length * 0.4 + 1, truncated:
                            // 10 files give 5 deletions and 3 files give 2.
                            Arrays.sort(files, new LastModifiedComparator());
                            for (int i = 0; i < needToDeleteCount; i++)
                            {
                                files[i].delete();
                            }
                        }
                    }
                }
            }
            return dst;
        }

        return null;
    }

    public static class LastModifiedComparator implements Comparator
    {


        @Override
        public int compare(Object object1, Object object2)
        {
            File f1 = (File) object1;
            File f2 = (File) object2;
            // Ascending by lastModified, with equal times comparing as 0.
            return f1.lastModified() > f2.lastModified() ? 1 : (f1.lastModified() == f2.lastModified()) ? 0 : -1;
        }

    }

    /**
     * The first caller's context decides the cache folder, and later contexts are ignored.
     */
    public static synchronized FileCache getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (FileCache.class)
            {
                if (instance == null)
                {
                    instance = new FileCache(context);
                }
            }
        }
        return instance;
    }


    public String getCachePath()
    {
        // Recreates the parent folder and the cache folder if they were removed after
        // construction, then returns the absolute path.
        if (cacheDirectory.getParentFile() != null && !cacheDirectory.getParentFile().exists())
        {
            cacheDirectory.getParentFile().mkdir();
        }

        if (!cacheDirectory.exists())
        {
            cacheDirectory.mkdir();

        }

        return cacheDirectory.getAbsolutePath();
    }

}
