package app.ads;

public final class FlushTask implements Runnable {
    @Override
    public void run() {
        StatsUploader.instance.cache.flush();
        StatsUploader.instance.storage.clear();
    }
}
