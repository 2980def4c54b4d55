package com.fenreria.sdk.rewardedvideo;

import app.ads.RewardedVideoAdObject;
import app.ads.RewardedVideoAdObject3;
import app.rewardvideo.listeners.MidPopupShower;
import app.rewardvideo.listeners.ProgressUpdater;
import app.rewardvideo.listeners.RewardMidPopupThree;
import app.rewardvideo.listeners.RewardMidPopupTwo;

/**
 * The rewarded screen's player for the styles with a pop-up banner (9, 11, 12): the progress in
 * the bottom bar, and the style's pop-up.
 */
public class d_2 extends a_2 {
    public d_2(SspRewardVideoShowActivity a) {
        super(a);
    }

    @Override
    public void a(long current, long total) {
        a.handler.post(new ProgressUpdater(this, current, total));
    }

    public void b() {
        a.handler.post(a.H instanceof RewardedVideoAdObject3 ? new MidPopupShower(this)
                : a.H instanceof RewardedVideoAdObject ? new RewardMidPopupTwo(this) : new RewardMidPopupThree(this));
    }
}
