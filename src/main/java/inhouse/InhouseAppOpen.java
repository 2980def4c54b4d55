package inhouse;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;

import ad.video.AdError2;
import ads.events.AdClickListener;
import ads.listener.AdCompletionListener;
import ads.listener.FullScreenAdListener;
import app.AppResult;
import app.ads.api.InterstitialAdapter;

/**
 * A cross-promotion app-open ad: one app shown full screen as an in-house ad session
 * (InHouseAdActivity, the single-ad layouts: big image with screenshots, else text). Its events go
 * to the waterfall's callback.
 */
public class InhouseAppOpen implements InterstitialAdapter, AdClickListener, AdCompletionListener {
    public final AppResult ad;
    public FullScreenAdListener callback;

    public InhouseAppOpen(AppResult ad) {
        this.ad = ad;
    }

    @Override
    public void showAd(@NonNull Context context) {
        String layout = ad.imageUrls.isEmpty() ? "TEXT_ONLY" : "BIG_IMAGE";
        InhouseAppWall.startSession(context, this, 5, Collections.singletonList(ad), layout);
    }

    @Override
    public void onAdImpression() {
        if (callback == null) return;
        callback.onAdOpened();
        callback.reportAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) callback.onAdClosed();
    }

    @Override
    public void onFailed(String message) {
        if (callback != null) callback.setFullScreenListener(new AdError2(message));
    }

    @Override
    public void onComplete() {
    }
}
