package pangle.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

import ad.video.AdError2;
import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import ads.request.AppOpenAdContext;
import app.ads.api.InterstitialAdapter;

/** A Pangle app-open ad: its load result goes to the waterfall, its show events to the caller. */
public class PangleAppOpenAd implements PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener, InterstitialAdapter {
    public final AppOpenAdContext adConfig;
    public final MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loadCallback;
    public PAGAppOpenAd ad;
    public FullScreenAdListener callback;

    public PangleAppOpenAd(AppOpenAdContext adConfig, MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loadCallback) {
        this.adConfig = adConfig;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd ad) {
        this.ad = ad;
        callback = loadCallback.onSuccess(this);
    }

    @Override
    public void onError(int code, String message) {
        loadCallback.onAdFailedToLoad(new AdError2("[" + code + "] " + message));
    }

    @Override
    public void showAd(@NonNull Context context) {
        if (!(context instanceof Activity)) {
            if (callback != null) callback.setFullScreenListener(new AdError2("Pangle AppOpenAd requires an Activity context to show ad."));
            return;
        }
        ad.setAdInteractionListener(this);
        ad.show((Activity) context);
    }

    @Override
    public void onAdShowed() {
        if (callback != null) {
            callback.onAdOpened();
            callback.reportAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) callback.onAdClosed();
    }
}
