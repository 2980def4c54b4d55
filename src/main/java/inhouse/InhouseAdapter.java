package inhouse;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.mediation.MediationAdapter;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import ads.listener.VideoAdListener;
import ads.request.NativeAdContext;
import app.AdRequester;
import app.AppResult;
import app.listener.LoadCallback;
import java.util.List;
import app.banner.BannerView;
import mediation.ads.AdEventListener;
import ads.listener.BannerAdListener2;
import ads.request.AppWallAdContext;
import app.ads.api.InterstitialAdListenerAd;
import app.wall.AppWallDataCallback;
import app.interstitial.InterstitialLoadCallback;
import ads.listener.FullScreenAdListener;
import ads.request.AppOpenAdContext;
import app.AdCallback;
import app.ads.api.InterstitialAdapter;
import loaders.AppAdLoader;
import app.ads.api.FullscreenAd;
import callbacks.InitResultListener;
import common.NetworkParams;

/**
 * In-house cross-promotion network: banners are cross-promotion banners (app/banner/BannerView), which need no SDK
 * start-up; native units get cross-promotion ads in the app's native views (InhouseNativeAd); app-wall units get the
 * cross-promotion app wall (InhouseAppWall), interstitial units a cross-promotion interstitial (InhouseInterstitial), app-open units a cross-promotion app-open ad
 * (InhouseAppOpen).
 * A failed request makes the waterfall move on to the next unit.
 */
public class InhouseAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        listener.onInitSucceeded();
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        AdRequester.getInstance().requestAds(adContext.context, 3, adContext.adUnitId,
                new InterstitialLoadCallback(adContext.context, new InhouseInterstitial(loader)));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        BannerView banner = new BannerView(adContext.context);
        banner.setAdUnitId(adContext.adUnitId);
        banner.setAdSize(adContext.adSize);
        banner.setAdListener(new AdEventListener() {
            // Set by the first load; later refreshes only swap the banner's content.
            AppLeaveListener callback;

            @Override
            public void onAdLoaded() {
                if (callback == null) callback = loader.onSuccess(banner);
            }

            @Override
            public void onAdFailed(String errorMessage) {
                if (callback == null) loader.onAdFailedToLoad(new AdError2(errorMessage));
            }

            @Override
            public void onAdImpression() {
                if (callback != null) callback.reportAdImpression();
            }

            @Override
            public void onAdClicked() {
                if (callback != null) callback.reportAdClicked();
            }
        });
        banner.loadAd();
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext adContext, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
        AdRequester.getInstance().requestAds(adContext.context, 2, adContext.adUnitId, new LoadCallback() {
            @Override
            public void onSuccess(List<AppResult> result) {
                InhouseNativeAd ad = new InhouseNativeAd(result.get(0));
                ad.callback = loader.onSuccess(ad);
            }

            @Override
            public void onFailure(String errorMessage) {
                loader.onAdFailedToLoad(new AdError2(errorMessage));
            }
        });
    }

    @Override
    public void loadAppWallAd(@NonNull AppWallAdContext adContext, @NonNull MediationAdLoader<InterstitialAdListenerAd, BannerAdListener2> loader) {
        AdRequester.getInstance().requestAds(adContext.context, 6, adContext.adUnitId,
                new AppWallDataCallback(adContext.context, new InhouseAppWall(loader)));
    }

    @Override
    public void loadAppOpenAd(@NonNull AppOpenAdContext adContext, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loader) {
        AdRequester requester = AdRequester.getInstance();
        requester.requestAds(adContext.context, 5, adContext.adUnitId, new AdCallback(requester, new AppAdLoader(loader)));
    }
}
