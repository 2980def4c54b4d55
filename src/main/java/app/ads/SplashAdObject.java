/*
 * Splash ad object holding one image list bound by asset id 4.
 */
package app.ads;

import android.text.TextUtils;
import app.ads.AdAsset.AdAssetImage;
import app.ads.AdAsset.AdAssetImages;
import app.annotation.Identified;

public class SplashAdObject extends AdObject
{
    @Identified(id = 4)
    private AdAssetImages images;

    @Override
    public boolean isValid() {
        // Valid only with at least one image, and every image needs a non-empty URL; a null or
        // empty list, or one blank URL, makes the ad invalid.
        if (images != null && images.getImages() != null
                && images.getImages().length >= 1) {
            for (AdAssetImage image : images.getImages()) {
                if (TextUtils.isEmpty(image.getUrl())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "SplashImgAdObject(images=" + this.images + ")";
    }
}
