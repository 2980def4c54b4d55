/*
 * An RxJava consumer with two modes chosen by the constructor. Mode 0 registers a downloaded image
 * in a FileCache under the request URL, or deletes the download when a file of equal length is
 * already cached. Mode 1 handles an error: it deletes the file at source and reports path to the
 * resource cache manager as failed.
 */
package app.ads;

import android.util.Log;

import java.io.File;

public final class OfflineFileConsumer implements io.reactivex.functions.Consumer<Object> {

    /**
     * Set only by the constructors, and it decides how accept casts target and source.
     */
    public final int kind;
    public final Object target;
    public final String path;
    public final Object source;

    public OfflineFileConsumer(ImageRequest target, String path, FileCache cache) {
        this.kind = 0;

        this.target = target;
        this.path = path;
        this.source = cache;
    }

    public OfflineFileConsumer(ResourceCacheManager target, String path, String source) {
        kind = 1;

        this.target = target;
        this.path = path;
        this.source = source;
    }

    @Override public final void accept(Object egg) {
        switch (kind) {
            case 0: {
                ImageRequest target = (ImageRequest)this.target;
                String path = this.path;
                FileCache source = (FileCache)this.source;

                File existing = new File(path);

                // If the downloaded file does not exist, nothing is cached.
                if (existing.exists()) {
                    File cached = source.get(target.url);
                    // drop the download when an identical file is already cached
                    if (cached != null && cached.length() == existing.length()) {
                        Log.w("PromoAds", "save image, already exists.");
                        existing.delete();
                    } else {
                        source.put(target.url, new File(path));
                    }
                }

                return;
            }

            default: {
                ResourceCacheManager target = (ResourceCacheManager)this.target;
                String path = this.path;
                String source = (String)this.source;

                // In this mode the emitted value must be a Throwable.
                Throwable t = (Throwable)egg;
                t.getMessage();

                // Here source holds a file path, while path is the key passed to notifyFailure.
                File file = new File(source);
                if (file.exists()) file.delete();
                target.notifyFailure(path);
                return;
            }
        }
    }
}
