/*
 * Rewarded-video ad whose assets are bound to fields by the numeric ids in @Identified. It counts
 * as valid only with a non-empty video URL and a popup link with a non-empty target; the other
 * assets may be missing.
 */
package app.ads;

import android.text.TextUtils;

import app.annotation.Identified;

public class RewardedVideo201Ad extends AdObject {
    @Identified(
            id = 1
    )
    private AdAsset.AdAssetText title;
    @Identified(
            id = 3
    )
    private AdAsset.AdAssetButton button;
    @Identified(
            id = 8
    )
    private AdAsset.AdAssetText desc;
    @Identified(
            id = 6
    )
    private AdAsset.AdAssetVideo video;
    @Identified(
            id = 22
    )
    private AdAsset.AdAssetTimeCount timeCount;
    @Identified(
            id = 17
    )
    private AdAsset.AdAssetIcon adAvatar;
    @Identified(id = 29)
    private AdAsset.AdAssetLink popupLink;

    @Override
    public boolean isValid() {
        return this.video != null && !TextUtils.isEmpty(this.video.getUrl()) && this.popupLink != null && !TextUtils.isEmpty(this.popupLink.getLink());
    }

    /**
     * May be null when the ad is not valid.
     */
    public AdAsset.AdAssetLink getPopupLink() {
        return this.popupLink;
    }

    /**
     * Lists every asset field, for logging.
     */
    @Override
    public String toString() {
        return "RewardedVideo201AdObject(title=" + this.title + ", button=" + this.button + ", desc=" + this.desc + ", video=" + this.video + ", timeCount=" + this.timeCount + ", adAvatar=" + this.adAvatar + ", popupLink=" + this.popupLink + ")";
    }
}
