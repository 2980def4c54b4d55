/*
 * Picks the video or the image set out of a loaded advert, depending on the concrete type of its
 * advert object, and derives a display aspect ratio from it. NativeAdLoader keeps this as the
 * session's viewState and reads mediaAsset and imageAsset to find the media URL.
 */
package app.nativead;

import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.FlowImageAdData;
import app.ads.FlowImgThreeAdObject;
import app.ads.FlowVideoAd;
import app.ads.AdAsset.AdAssetImage;
import app.ads.AdAsset.AdAssetImages;
import app.ads.AdAsset.AdAssetVideo;

public class LoadedAdInfo implements AspectRatioProvider {

    public AdAssetImages imageAsset;
    public AdAssetVideo mediaAsset;

    /**
     * Any other object type leaves both fields null, so the ratio falls back to the default.
     */
    public LoadedAdInfo(AdvertData adData) {
        AdObject adObject = adData.adObject;
        if (adObject instanceof FlowVideoAd) {
            mediaAsset = ((FlowVideoAd) adObject).getVideo();
        } else if (adObject instanceof FlowImageAdData) {
            imageAsset = ((FlowImageAdData) adObject).getImages();
        } else if (adObject instanceof FlowImgThreeAdObject) {
            imageAsset = ((FlowImgThreeAdObject) adObject).getImages();
        }
    }

    @Override
    public float getAspectRatio() {
        float ratio = 0f;
        if (mediaAsset != null) {
            if (mediaAsset.getHeight() > 0 && mediaAsset.getWidth() > 0) {
                ratio = ((float) mediaAsset.getWidth() / mediaAsset.getHeight());
                // Width over height is clamped to the range 0.5 to 5.0. For example, 1920x1080
                // gives about 1.78, and 100x1000 gives 0.1, which is raised to 0.5.
                ratio = (float) Math.min(Math.max(ratio, 0.5), 5.0);
            }
        } else if (imageAsset != null && imageAsset.getImages() != null && imageAsset.getImages().length > 0) {
            AdAssetImage img = imageAsset.getImages()[0];
            if (img != null && img.getHeight() > 0 && img.getWidth() > 0) {
                ratio = ((float) img.getWidth() / img.getHeight());
                ratio = (float) Math.min(Math.max(ratio, 0.5), 5.0);
            }
        }
        // Default aspect ratio
        return ratio == 0 ? 1.79f : ratio;
    }
}
