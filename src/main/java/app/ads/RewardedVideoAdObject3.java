/*
 * Rewarded video ad object whose six assets (title, button, description, video, countdown and
 * avatar icon) are bound to fields by the numeric ids in @Identified. Getters expose four of them;
 * video and time count are reached only through toString here.
 */
package app.ads;

import app.ads.AdAsset.AdAssetButton;
import app.ads.AdAsset.AdAssetIcon;
import app.ads.AdAsset.AdAssetText;
import app.ads.AdAsset.AdAssetTimeCount;
import app.ads.AdAsset.AdAssetVideo;
import app.annotation.Identified;

public class RewardedVideoAdObject3 extends AdObject
{
    /**
     * Ids, not field order, select the asset; title and desc are both text assets told apart only
     * by ids 1 and 8.
     */
    @Identified(id = 1)
    private AdAssetText title;

    @Identified(id = 3)
    private AdAssetButton button;
    
    @Identified(id = 8)
    private AdAssetText desc;
    
    @Identified(id = 6)
    private AdAssetVideo video;
    
    @Identified(id = 22)
    private AdAssetTimeCount timeCount;
    
    @Identified(id = 17)
    private AdAssetIcon adAvatar;

    @Override
    public String toString() {
        return "RewardedVideo1AdObject(title=" + this.title + ", button=" + this.button + ", desc=" + this.desc + ", video=" + this.video + ", timeCount=" + this.timeCount + ", adAvatar=" + this.adAvatar + ")";
    }

    public AdAssetIcon getAdAvatar() {
        return this.adAvatar;
    }

    public AdAssetButton getButton() {
        return this.button;
    }

    public AdAssetText getDesc() {
        return this.desc;
    }

    public AdAssetText getTitle() {
        return this.title;
    }
}
