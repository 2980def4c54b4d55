package messaging;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.appwall.AppWallCallback;
import app.ads.pager.AdSlideListener;
import util.AdUtils;

/**
 * Click listener of an in-house ad screen's lists and pagers: opens the tapped app's ad (the
 * screen's own ad for a slide) and reports the click to the session's listener.
 */
public class AdEventListener implements AppWallCallback, AdSlideListener {
    public final AdActivityHolder holder;

    public AdEventListener(AdActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAppClicked(AppResult result) {
        AdUtils.openAd(holder.activity, result.clickUrl, result.packageName);
        if (holder.listener != null) holder.listener.onAdClicked();
    }

    @Override
    public void onSlideClicked() {
        onAppClicked(holder.adData);
    }
}
