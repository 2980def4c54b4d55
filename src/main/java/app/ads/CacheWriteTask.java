/*
 * Runs on its own thread to store a fully read body. It saves the bytes, records them as the page
 * entry in the opener's eventLogger, and lists the resource URLs the body refers to. For each one
 * it carries over the entry from the page's stored config, then persists the updated config.
 */
package app.ads;

import java.util.Arrays;
import java.util.Set;

public class CacheWriteTask extends Thread {

    public final CacheStreamOpener.CacheWritingStream writer;

    public CacheWriteTask(CacheStreamOpener.CacheWritingStream writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        super.run();

        // Trims the buffer to the bytes actually read.
        byte[] bytes = Arrays.copyOf(writer.buffer, writer.count);

        String name = writer.opener.resourceSource.saveResource(writer.url, bytes);

        //update html cache entry
        OfflineConfig.AssetConfig page = new OfflineConfig.AssetConfig();
        page.setUrl(writer.url);
        page.setPath(name);
        page.setResponseTime(System.currentTimeMillis());
        page.setUpdateTime(System.currentTimeMillis());
        writer.opener.eventLogger.setHtml(page);

        //cache resources
        Set<String> resources = WebResourceCache.collectResourceUrls(writer.url, bytes, null);
        OfflineConfig oldConfig = writer.opener.cacheIndex.getConfig(writer.url);

        // A resource missing from the old config is added with no data and time 0.
        for (String resource : resources) {
            new OfflineConfig.AssetConfig().setUrl(resource);
            OfflineConfig.AssetConfig oldEntry = oldConfig != null ?
                    oldConfig.getResource(resource) : null;

            if (oldEntry != null) {
                writer.opener.eventLogger.putResource(resource, oldEntry);
            } else {
                writer.opener.eventLogger.updateResource(resource, null, 0L);
            }
        }

        //save to storage
        writer.opener.cacheIndex.updateConfig(writer.opener.eventLogger);
    }

}
