/*
 * Reads the title and button texts from an InterstitialAdData, using null for any part that is
 * absent, and passes them with the activity to the static SspRewardVideoShowActivity.b on each
 * click.
 */
package app.rewardvideo.listeners;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads.InterstitialAdData;

public class CtaClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final InterstitialAdData info;

    public CtaClickListener(SspRewardVideoShowActivity activity, InterstitialAdData info) {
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
        // Called on every click, even when both texts are null.
        SspRewardVideoShowActivity.b(activity, title, button);
    }
}
