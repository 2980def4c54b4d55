/*
 * Holds load entries waiting for drainLoadQueue; each entry pairs an ad item with an optional
 * cached source and the download callback that cancelRequest detaches.
 */
package ad.video;

import app.ads.ResourceCacheManager;
import app.ads.StringSource;

import java.util.LinkedList;
import java.util.List;

public class EntryQueue {
    public final List<EntryQueue.Entry> entries = new LinkedList<>();

    public static class Entry {
        public AdDataItem loadItem;
        public ResourceCacheManager.DownloadCallback downloadTask;
        public StringSource item;

        public Entry(AdDataItem dataItem) {
            this.loadItem = dataItem;
        }

        /**
         * A cached source's value takes priority over the ad item's own URL; returns null when
         * both are absent.
         */
        public String getUrl() {
            if (this.item != null) {
                return this.item.getValue();
            } else {
                return this.loadItem != null ? this.loadItem.getUrl() : null;
            }
        }
    }
}
