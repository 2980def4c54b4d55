package app.ads;

import app.annotation.Identified;

/**
 * The ad object of style "12" (AdType.REWARDED_VIDEO4). Written for the in-house SDK's type table;
 * its assets (the same ids as the other rewarded styles) fill the rewarded screen's third pop-up.
 */
public class InterstitialAdData extends AdObject {
    @Identified(id = 1)
    private AdAsset.AdAssetText title;
    @Identified(id = 3)
    private AdAsset.AdAssetButton button;
    @Identified(id = 8)
    private AdAsset.AdAssetText desc;
    @Identified(id = 17)
    private AdAsset.AdAssetIcon adAvatar;

    public AdAsset.AdAssetIcon getAdAvatar() {
        return adAvatar;
    }

    public AdAsset.AdAssetButton getButton() {
        return button;
    }

    public AdAsset.AdAssetText getDesc() {
        return desc;
    }

    public AdAsset.AdAssetText getTitle() {
        return title;
    }
}
