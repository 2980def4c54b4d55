/*
 * Holds the assets of a video ad, each field tagged with a numeric @Identified id, and treats the
 * ad as usable only when its video asset has a non-empty URL.
 */
package app.ads;

import android.text.TextUtils;

import app.ads.AdAsset.AdAssetAdChoices;
import app.ads.AdAsset.AdAssetButton;
import app.ads.AdAsset.AdAssetSponsor;
import app.ads.AdAsset.AdAssetTag;
import app.ads.AdAsset.AdAssetText;
import app.ads.AdAsset.AdAssetVideo;
import app.annotation.Identified;

public class FlowVideoAd extends AdObject {
    @Identified(id = 1)
    private AdAssetText title;

    @Identified(id = 2)
    private AdAssetTag tag;

    @Identified(id = 3)
    private AdAssetButton button;

    @Identified(id = 6)
    private AdAssetVideo video;

    @Identified(id = 8)
    private AdAssetText desc;

    @Identified(id = 20)
    private AdAssetText social;

    /**
     * social, adchoices and sponsor have no getters here; outside subclasses they are visible only
     * through toString.
     */
    @Identified(id = 21)
    private AdAssetAdChoices adchoices;

    @Identified(id = 23)
    private AdAssetSponsor sponsor;

    @Override
    public String toString() {
        return "FlowVideoAdObject(title=" + this.title + ", tag=" + this.tag + ", button=" + this.button +
                ", video=" + this.video + ", desc=" + this.desc + ", social=" + this.social +
                ", adchoices=" + this.adchoices + ", sponsor=" + this.sponsor + ")";
    }

    public AdAssetButton getButton() {
        return this.button;
    }

    public AdAssetText getDesc() {
        return this.desc;
    }

    public AdAssetTag getTag() {
        return this.tag;
    }

    public AdAssetText getTitle() {
        return this.title;
    }

    public AdAssetVideo getVideo() {
        return this.video;
    }

    @Override
    public boolean isValid() {
        AdAssetVideo videoComponent = this.video;
        return videoComponent != null && !TextUtils.isEmpty(videoComponent.getUrl());
    }
}
