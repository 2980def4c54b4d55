/*
 * Model of a rewarded video ad with five asset fields tagged by @Identified ids. The fields have
 * no getters here, and no isValid override is shown.
 */
package app.ads;

import app.ads.AdAsset.AdAssetButton;
import app.ads.AdAsset.AdAssetText;
import app.ads.AdAsset.AdAssetTimeCount;
import app.ads.AdAsset.AdAssetVideo;
import app.annotation.Identified;

public class RewardedVideoAdObject2 extends AdObject {

    @Identified(id = 3)
    private AdAssetButton button;
    @Identified(id = 8)
    private AdAssetText desc;
    @Identified(id = 1)
    private AdAssetText title;
    @Identified(id = 6)
    private AdAssetVideo video;
    @Identified(id = 22)
    private AdAssetTimeCount timeCount;

    @Override
    public String toString() {
        // The label printed is "RewardedVideoAdObject", without the 2 in the class name.
        return new StringBuilder("RewardedVideoAdObject(title=").append(title)
                .append(", button=").append(button)
                .append(", desc=").append(desc)
                .append(", video=").append(video)
                .append(", timeCount=").append(timeCount)
                .append(")").toString();
    }
}
