/*
 * Flushes StatsUploader's buffered cache, then commits its store files.
 */
package app.ads;

public final class FlushTask implements Runnable {
    @Override
    public void run() {
        StatsUploader.instance.cache.flushBuffer();
        StatsUploader.instance.storage.commitStoreFiles();
    }
}
