package adcolony;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;

import adapter.adcolony.AdColonyBannerAd;
import adapter.adcolony.AdColonyInterstitialAd;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.mediation.MediationAdapter;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import app.ads.api.BannerAd;
import app.ads.api.FullscreenAd;
import callbacks.InitResultListener;
import common.NetworkParams;

/**
 * AdColony network: configured with the "appId" init param; banners and interstitials load by
 * zone id. It has no native ads (the base class moves the waterfall on).
 */
public class AdColonyNetworkAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        String appId = ((Bundle) config.extras).getString("appId");
        if (!TextUtils.isEmpty(appId) && AdColony.configure(context, appId)) {
            listener.onInitSucceeded();
        } else {
            listener.onInitFailed("Failed to initialize AdColony SDK. Missing or invalid appId.");
        }
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        AdColony.requestInterstitial(adContext.adUnitId, new AdColonyInterstitialAd(adContext, loader));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        AdColonyBannerAd bannerAd = new AdColonyBannerAd(adContext, loader);
        currentAd = bannerAd;
        AdColony.requestAdView(adContext.adUnitId, bannerAd, AdColonyAdSize.BANNER);
    }
}
