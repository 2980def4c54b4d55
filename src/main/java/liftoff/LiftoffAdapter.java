package liftoff;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.NativeAd;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import adapter.vungle.VungleBannerAd;
import adapter.vungle.VungleBannerLoadCallback;
import adapter.vungle.VungleInterstitialAd;
import adapter.vungle.VungleInterstitialLoadCallback;
import adapter.vungle.VungleNativeAd;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;
import ads.mediation.MediationAdapter;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import ads.request.NativeAdContext;
import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import callbacks.InitResultListener;
import common.NetworkParams;

/**
 * Liftoff (Vungle) network: initialised with the "appId" init param; banner, interstitial and
 * native ads load by placement id.
 */
public class LiftoffAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        String appId = ((Bundle) config.extras).getString("appId");
        if (TextUtils.isEmpty(appId)) {
            listener.onInitFailed("Failed to initialize Liftoff SDK. Missing or invalid appId.");
            return;
        }
        Vungle.init(appId, context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                listener.onInitSucceeded();
            }

            @Override
            public void onError(VungleException exception) {
                listener.onInitFailed("[" + exception.getExceptionCode() + "] " + exception.getLocalizedMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        Vungle.loadAd(adContext.adUnitId, new VungleInterstitialLoadCallback(new VungleInterstitialAd(adContext, loader)));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        VungleBannerAd bannerAd = new VungleBannerAd(adContext, loader);
        BannerAdConfig bannerConfig = new BannerAdConfig();
        bannerConfig.setAdSize(AdConfig.AdSize.BANNER);
        currentAd = bannerAd;
        Banners.loadBanner(adContext.adUnitId, bannerConfig, new VungleBannerLoadCallback(bannerAd, bannerConfig));
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext adContext, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
        new NativeAd(adContext.context, adContext.adUnitId).loadAd(new VungleNativeAd(adContext, loader));
    }
}
