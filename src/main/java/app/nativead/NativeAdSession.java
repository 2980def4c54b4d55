/*
 * Holds one loaded ad: its data, the view state derived from that data, the time it was created,
 * and the tracker that NativeAdFetcher assigns after loading.
 */
package app.nativead;

import app.ads.AdvertData;

public class NativeAdSession {
    public AdvertData adData;
    public LoadedAdInfo viewState;
    public final long createTime;
    public AdImpressionInfo tracker;

    public NativeAdSession(AdvertData adData) {
        this.adData = adData;
        this.createTime = System.currentTimeMillis();
        this.viewState = new LoadedAdInfo(adData);
    }
}
