package ironsource;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.mediation.MediationAdapter;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import app.ads.api.BannerAd;
import app.ads.api.FullscreenAd;
import app.ads.ironsource.IronSourceBannerAd;
import app.ads.ironsource.IronSourceInterstitialAd;
import callbacks.InitResultListener;
import common.NetworkParams;
import interstitial.InterstitialManager;

/**
 * IronSource (LevelPlay) network: initialised with the "appKey" init param; the unit id is the
 * placement name. Banners need an Activity context.
 */
public class IronSourceNetworkAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        String appKey = ((Bundle) config.extras).getString("appKey");
        if (TextUtils.isEmpty(appKey)) {
            listener.onInitFailed("Failed to initialize IronSource SDK. Missing or invalid appKey.");
            return;
        }
        IronSource.init(context, appKey, listener::onInitSucceeded);
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        InterstitialManager.instance.register(new IronSourceInterstitialAd(adContext, loader));
        IronSource.setLevelPlayInterstitialListener(InterstitialManager.instance);
        IronSource.loadInterstitial();
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        if (!(adContext.context instanceof Activity)) {
            loader.onAdFailedToLoad(new AdError2("IronSource banner requires an Activity context to request ad."));
            return;
        }
        IronSourceBannerAd bannerAd = new IronSourceBannerAd(adContext, loader);
        bannerAd.bannerLayout = IronSource.createBanner((Activity) adContext.context, ISBannerSize.BANNER);
        bannerAd.bannerLayout.setLevelPlayBannerListener(bannerAd);
        (bannerAd.containerLayout = new FrameLayout(adContext.context)).addView(bannerAd.bannerLayout);
        currentAd = bannerAd;
        IronSource.loadBanner(bannerAd.bannerLayout, adContext.adUnitId);
    }
}
