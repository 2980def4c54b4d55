package pangle.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.request.InterstitialAdContext;
import app.ads.api.FullscreenAd;

/** A Pangle interstitial: its load result goes to the waterfall, its show events to the caller. */
public class PangleInterstitialAd implements PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener, FullscreenAd {
    public final InterstitialAdContext adConfig;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loadCallback;
    public PAGInterstitialAd ad;
    public NativeAdListener2 callback;

    public PangleInterstitialAd(InterstitialAdContext adConfig, MediationAdLoader<FullscreenAd, NativeAdListener2> loadCallback) {
        this.adConfig = adConfig;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd ad) {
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
            if (callback != null) callback.onAdFailedToShow(new AdError2("Pangle InterstitialAd requires an Activity context to show ad."));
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
