/*
 * An AdObject for a rewarded video ad with six assets: title, button, description text, video,
 * time count and avatar icon. Each asset is tagged with @Identified and a distinct numeric id.
 * toString lists all six, and getters exist for the avatar, button, description and title.
 */
package app.ads;

import app.annotation.Identified;

public class RewardedVideoAdObject4 extends AdObject{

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

    @Override
    public String toString() {
        return "RewardedVideo2AdObject(title=" + this.title + ", button=" + this.button + ", desc=" + this.desc + ", video=" + this.video + ", timeCount=" + this.timeCount + ", adAvatar=" + this.adAvatar + ")";
    }

    public RewardedVideoAdObject4() {
    }
    public AdAsset.AdAssetIcon getAdAvatar() {
        return this.adAvatar;
    }

    public AdAsset.AdAssetButton getButton() {
        return this.button;
    }

    public AdAsset.AdAssetText getDesc() {
        return this.desc;
    }

    public AdAsset.AdAssetText getTitle() {
        return this.title;
    }

}
