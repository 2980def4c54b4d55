package app.network;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Supplies the "volley" directory inside the app's cache directory.
 */
public class CacheDirProvider implements DiskBasedCache.FileSupplier {

    public final Context context;
    public File cacheDir;

    public CacheDirProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    /**
     * The File is created on first call and reused; this does not create the directory on disk.
     */
    @Override
    public File get() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
