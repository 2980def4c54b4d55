package com.fenreria.sdk.rewardedvideo;

import app.rewardvideo.listeners.ProgressUpdater;

/**
 * The rewarded screen's player for the styles without a pop-up: shows the video's progress in the
 * screen's top bar.
 */
public class a_2 {
    public final SspRewardVideoShowActivity a;

    public a_2(SspRewardVideoShowActivity a) {
        this.a = a;
    }

    public void a(long current, long total) {
        a.handler.post(new ProgressUpdater(this, current, total));
    }
}
