/*
 * Works like CtaClickListener but reads from a RewardedVideoAdObject: the title text and button
 * text, each null when its part is missing, go to SspRewardVideoShowActivity.b together with the
 * activity.
 */
package app.rewardvideo.listeners;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads.RewardedVideoAdObject;

public class DetailClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final RewardedVideoAdObject info;

    public DetailClickListener(SspRewardVideoShowActivity activity, RewardedVideoAdObject info) {
        this.activity = activity;
        this.info = info;
    }

    public void onClick(View v) {
        String title = null;
        if (info.getTitle() != null) {
            title = info.getTitle().getText();
        }
        String button = null;
        if (info.getButton() != null) {
            button = info.getButton().getText();
        }
        // b is reached on every click, whatever texts are present, so it must accept null for
        // either argument.
        SspRewardVideoShowActivity.b(activity, title, button);
    }
}
