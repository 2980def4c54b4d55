package app.ads;

import android.text.TextUtils;

import app.ads.AdComponents.AdChoicesComponent;
import app.ads.AdComponents.ButtonComponent;
import app.ads.AdComponents.SponsorComponent;
import app.ads.AdComponents.TagComponent;
import app.ads.AdComponents.TextComponent;
import app.ads.AdComponents.VideoComponent;
import app.annotation.Identified;

/**
 * The Identified ids tie each field to its component id (1, 2, 3, 6, 8, 20, 21, 23); changing a
 * number rebinds the field to another component.
 */
public class FlowVideoAd extends AdObject {
    @Identified(id = 1)
    private TextComponent title;

    @Identified(id = 2)
    private TagComponent tag;

    @Identified(id = 3)
    private ButtonComponent button;

    @Identified(id = 6)
    private VideoComponent video;

    @Identified(id = 8)
    private TextComponent desc;

    @Identified(id = 20)
    private TextComponent social;

    @Identified(id = 21)
    private AdChoicesComponent adchoices;

    @Identified(id = 23)
    private SponsorComponent sponsor;

    @Override
    public String toString() {
        return "FlowVideoAdObject(title=" + this.title + ", tag=" + this.tag + ", button=" + this.button +
                ", video=" + this.video + ", desc=" + this.desc + ", social=" + this.social +
                ", adchoices=" + this.adchoices + ", sponsor=" + this.sponsor + ")";
    }

    public ButtonComponent getButton() {
        return this.button;
    }

    public TextComponent getDesc() {
        return this.desc;
    }

    public TagComponent getTag() {
        return this.tag;
    }

    public TextComponent getTitle() {
        return this.title;
    }

    public VideoComponent getVideo() {
        return this.video;
    }

    @Override
    public boolean isValid() {
        // Valid only when a video component exists with a non-empty URL; title, button and the
        // other components may be null.
        VideoComponent videoComponent = this.video;
        return videoComponent != null && !TextUtils.isEmpty(videoComponent.getUrl());
    }
}
