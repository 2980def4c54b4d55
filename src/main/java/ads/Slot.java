/*
 * Describes an ad slot by type, flags and NativeAdViews; index stays 0 unless the four-argument
 * constructor sets it, and neither constructor sets count.
 */
package ads;

import ads.views.NativeAdViews;

public class Slot {
    public final int type;
    public final int flags;
    public final NativeAdViews info;
    public int index = 0;
    public int count = 0;
    public Slot(int type, int index, NativeAdViews views,int flags) {
        this.type = type;
        this.index = index;
        this.info = views;
        this.flags = flags;
    }
    public Slot(int type,NativeAdViews views,int flags) {
        this.type = type;
        this.flags = flags;
        this.info = views;
    }
}
