/*
 * Holds one slot's cached ad sources in insertion order and reports how many are held.
 */
package ad.video;

import app.ads.StringSource;

import java.util.LinkedList;

public class AdCacheList {
    public final LinkedList<StringSource> items;

    public AdCacheList() {
        this.items = new LinkedList<>();
    }

    public int getSize() {
        return this.items.size();
    }
}
