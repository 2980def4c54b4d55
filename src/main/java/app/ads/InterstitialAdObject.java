/*
 * Ad model for an interstitial. Its asset fields are tagged with @Identified ids, and the class
 * decides when the ad has enough media to use.
 */
package app.ads;

import android.text.TextUtils;

import app.ads.AdAsset.AdAssetButton;
import app.ads.AdAsset.AdAssetIcon;
import app.ads.AdAsset.AdAssetImages;
import app.ads.AdAsset.AdAssetText;
import app.ads.AdAsset.AdAssetTimeCount;
import app.ads.AdAsset.AdAssetVideo;
import app.annotation.Identified;

public class InterstitialAdObject extends AdObject {

    /**
     * The ids are distinct within this class and match the ids used for the same asset kinds in
     * RewardedVideoAdObject2.
     */
    @Identified(id = 3)
    private AdAssetButton button;
    @Identified(id = 8)
    private AdAssetText desc;
    @Identified(id = 4)
    private AdAssetImages images;
    @Identified(id = 1)
    private AdAssetText title;
    @Identified(id = 6)
    private AdAssetVideo video;
    /**
     * timeCount has no getter here and is only read by toString.
     */
    @Identified(id = 22)
    private AdAssetTimeCount timeCount;
    @Identified(id = 17)
    private AdAssetIcon adAvatar;


    public AdAssetIcon getAdAvatar() {
        return adAvatar;
    }

    public AdAssetButton getButton() {
        return button;
    }

    public AdAssetText getDesc() {
        return desc;
    }

    public AdAssetImages getImages() {
        return images;
    }

    public AdAssetText getTitle() {
        return title;
    }

    public AdAssetVideo getVideo() {
        return video;
    }

    @Override
    public boolean isValid() {
        // A video counts only when its URL is non-empty.
        boolean isVideoValid = video != null
                && !TextUtils.isEmpty(video.getUrl());
        // Only the first image's URL is checked. For example, an images array whose first entry
        // has an empty URL fails even if later entries have URLs.
        boolean isImageValid = images != null
                && images.getImages() != null
                && images.getImages().length > 0
                && !TextUtils.isEmpty(images.getImages()[0].getUrl());
        // Title, button, description and icon are never required. Either media kind alone makes
        // the ad valid.
        return isVideoValid || isImageValid;
    }

    @Override
    public String toString() {
        return new StringBuilder("InterstitialAdObject(title=").append(title)
                .append(", button=").append(button)
                .append(", images=").append(images)
                .append(", desc=").append(desc)
                .append(", video=").append(video)
                .append(", timeCount=").append(timeCount)
                .append(", adAvatar=").append(adAvatar)
                .append(")").toString();
    }
}
