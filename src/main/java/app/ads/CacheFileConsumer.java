/*
 * Takes a value that should be a File and reports to the ResourceCacheManager under its taskId. It
 * reports success with the absolute path when the file exists, and failure otherwise.
 */
package app.ads;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Reports whether a cached file exists to the resource cache manager.
 */
public class CacheFileConsumer implements Consumer<Object> {
    public final ResourceCacheManager listener;
    public final String taskId;

    public CacheFileConsumer(ResourceCacheManager listener, String taskId) {
        this.listener = listener;
        this.taskId = taskId;
    }

    @Override
    public void accept(Object o) {
        // A value that is not a File fails this cast with a ClassCastException.
        File file = (File) o;
        if (file.exists()) {
            listener.notifySuccess(taskId, file.getAbsolutePath());
        } else {
            listener.notifyFailure(taskId);
        }
    }
}
