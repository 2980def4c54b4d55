/*
 * Connects the Pangle SDK to the mediation layer. initialize2 reads the appId from the extras and
 * uses one lazily created PangleSdkManager: a call during a start in progress queues, a completed
 * start succeeds at once, and otherwise PAGSdk.init starts with the manager as its callback. Loads
 * do not check start-up state. Each builds a per-request wrapper that is passed to the SDK's
 * loadAd as the listener, after an empty placement id is turned into an immediate failure.
 */
package pangle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import common.NetworkParams;

import com.antivirusmaster.oneboostcleaner.R;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import ads.request.AppOpenAdContext;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import ads.request.NativeAdContext;

import callbacks.InitResultListener;
import ads.listener.AppLeaveListener;
import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;


import ads.mediation.AdSize2;
import ads.mediation.MediationAdapter;

import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import app.ads.api.InterstitialAdapter;
import app.mediation.NetworkInitCallback;

import pangle.loader.PangleAppOpenAd;
import pangle.loader.PangleBannerAd;
import pangle.loader.PangleInterstitialAd;
import pangle.loader.PangleNativeAd;

import java.util.Objects;

public class PangleMediationAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams initParams, @NonNull InitResultListener callback) {
        if (PangleSdkManager.instance == null) {
            PangleSdkManager.instance = new PangleSdkManager();
        }
        PangleSdkManager pangleSdkManager = PangleSdkManager.instance;
        // Adapts the manager's listener to the caller's callback, which must be a
        // NetworkInitCallback because of the cast.
        PangleSdkManager.PangleInitListener initListener = new PangleSdkManager.PangleInitListener() {
            @Override
            public void onReady() {
                ((NetworkInitCallback) callback).onInitSucceeded();
            }

            @Override
            public void onError(AdError2 error) {
                ((NetworkInitCallback) callback).onInitFailed((String) error.message);
            }
        };
        Objects.requireNonNull(pangleSdkManager);
        // extras must be a Bundle. A missing "appId" gives null, which fails the same way as an
        // empty string.
        String appId = ((Bundle) initParams.extras).getString("appId");
        if (TextUtils.isEmpty(appId)) {
            String message = "Failed to initialize Pangle SDK. Missing or invalid App ID.";
            ((NetworkInitCallback) callback).onInitFailed(message);
        } else {
            // Readiness comes from the manager's own initialized flag, which only success() sets,
            // not from asking the SDK.
            if (pangleSdkManager.initializing) {
                pangleSdkManager.pendingCallbacks.add(initListener);
            } else if (pangleSdkManager.initialized) {
                initListener.onReady();
            } else {
                // The flag and queue are set before PAGSdk.init, so another initialize2 in the
                // meantime queues instead of starting the SDK twice.
                pangleSdkManager.initializing = true;
                pangleSdkManager.pendingCallbacks.add(initListener);
                // The config carries the app id and the app's launcher icon resource.
                PAGConfig appConfig = new PAGConfig.Builder()
                        .appId(appId)
                        .appIcon(R.mipmap.ic_launcher)
                        .build();
                // The manager is the init callback, so its success or fail answers every queued
                // listener.
                PAGSdk.init(context, appConfig, pangleSdkManager);
            }
        }
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext bannerAdConfig, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> bannerAdLoader) {
        // No readiness check is made. The wrapper is built before validation and becomes the SDK's
        // load listener.
        PangleBannerAd banner = new PangleBannerAd(bannerAdConfig, bannerAdLoader);
        String placementId = (String) bannerAdConfig.adUnitId;
        if (TextUtils.isEmpty(placementId)) {
            bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to load banner ad from Pangle. Missing or invalid Placement ID."));
        } else {
            Context context = (Context) bannerAdConfig.context;
            // Both size conditions must hold. For example, 728x90 or larger gets the leaderboard,
            // while 800x50 fails the height test and falls back to 320x50.
            AdSize2 adSize = bannerAdConfig.adSize;
            // Leaderboard when the requested size fits 728x90, standard banner otherwise.
            PAGBannerSize size = adSize.getWidth(context) >= 728 && adSize.getHeight(context) >= 90
                    ? PAGBannerSize.BANNER_W_728_H_90
                    : PAGBannerSize.BANNER_W_320_H_50;
            PAGBannerAd.loadAd(placementId, new PAGBannerRequest(size), banner);
        }
        // currentAd is set to the wrapper even when the id was empty and no load started. The
        // other formats leave it unchanged.
        this.currentAd = banner;
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext interstitialAdConfig, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> bannerAdLoader) {
        PangleInterstitialAd interstitial = new PangleInterstitialAd(interstitialAdConfig, bannerAdLoader);
        // Interstitial and app-open read the id from the wrapper's config and report failure
        // through loadCallback.onAdFailedToLoad. Banner and native log the failure and call
        // onAdLoadFailed instead.
        String placementId = (String) interstitial.adConfig.adUnitId;
        if (TextUtils.isEmpty(placementId)) {
            AdError2 error = new AdError2("Failed to load interstitial ad from Pangle. Missing or invalid Placement ID.");
            interstitial.loadCallback.onAdFailedToLoad(error);
        } else {
            // A default request is used, and the wrapper receives the load result.
            PAGInterstitialAd.loadAd(placementId, new PAGInterstitialRequest(), interstitial);
        }
    }

    @Override
    public void loadAppOpenAd(@NonNull AppOpenAdContext appOpenAdConfig, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> bannerAdLoader) {
        PangleAppOpenAd appOpenAd = new PangleAppOpenAd(appOpenAdConfig, bannerAdLoader);
        String placementId = (String) appOpenAd.adConfig.adUnitId;
        if (TextUtils.isEmpty(placementId)) {
            AdError2 error = new AdError2("Failed to load AppOpenAd ad from Pangle. Missing or invalid Placement ID.");
            appOpenAd.loadCallback.onAdFailedToLoad(error);
        } else {
            PAGAppOpenRequest request = new PAGAppOpenRequest();
            // Only app-open requests set a timeout of 5000. The other formats send default
            // requests.
            request.setTimeout(5000);
            PAGAppOpenAd.loadAd(placementId, request, appOpenAd);
        }
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext nativeAdConfig, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> bannerAdLoader) {
        PangleNativeAd nativeAd = new PangleNativeAd(nativeAdConfig, bannerAdLoader);
        String placementId = (String) nativeAdConfig.adUnitId;
        // As in the banner path, the failure goes to the loader passed in, not through the
        // wrapper.
        if (TextUtils.isEmpty(placementId)) {
            bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to load NativeAd from Pangle. Missing or invalid Placement ID."));
        } else {
            PAGNativeAd.loadAd(placementId, new PAGNativeRequest(), nativeAd);
        }
    }
}
