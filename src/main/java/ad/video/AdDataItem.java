/*
 * Carries one ad result (an image response or a video response) together with the request that
 * produced it, its creation time and the listener that the loaded ad is reported to.
 */
package ad.video;

import app.ads.AdAsset;
import app.ads.AdvertData;

public class AdDataItem {
    public BannerBinder tracker;
    public AdvertData adRequest;
    public AdAsset.AdAssetImages adResponse;
    public AdAsset.AdAssetVideo vastResponse;
    /**
     * Milliseconds since the epoch, taken when the item is built.
     */
    public final long createdAt;
    public boolean used;
    public AdListener2 listener;

    public AdDataItem(AdvertData adRequest, AdAsset.AdAssetImages adResponse) {
        this.adRequest = adRequest;
        this.adResponse = adResponse;
        this.createdAt = System.currentTimeMillis();
    }

    public AdDataItem(AdvertData adRequest, AdAsset.AdAssetVideo adResponse) {
        this.adRequest = adRequest;
        this.vastResponse = adResponse;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Prefers the video URL, otherwise the first image's URL, and returns null when neither
     * exists, including when the image array is empty.
     */
    public String getUrl() {
        if (this.vastResponse != null) {
            return this.vastResponse.getUrl();
        } else if (this.adResponse != null && this.adResponse.getImages() != null && this.adResponse.getImages().length > 0) {
            return this.adResponse.getImages()[0].getUrl();
        }

        return null;
    }
}
