package applovin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import common.NetworkParams;

import com.applovin.exoplayer2.a.j_2;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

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

import app.appopen.AppOpenAdManager;

import ads.mediation.MediationAdapter;

import app.ads.ActionDispatcher;
import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import app.ads.api.InterstitialAdapter;
import app.ads3.AppLovinAppOpenAdListener;
import app.mediation.NetworkInitCallback;

import java.util.Objects;

/**
 * Every load goes through the shared AppLovinSdkManager and needs the SDK to have finished
 * initializing. A load made before then fails at once and is not queued.
 */
public class AppLovinMediationAdapter extends MediationAdapter {

    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams initParams, @NonNull InitResultListener callback) {
        // Created lazily, so every adapter shares one SDK instance and one pending list.
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        AppLovinSdkManager.InitListener initListener = new AppLovinSdkManager.InitListener() {
            @Override
            public void onReady(AppLovinSdk sdk) {
                ((NetworkInitCallback) callback).onInitSucceeded();
            }

            @Override
            public void onError(AdError2 error) {
                ((NetworkInitCallback) callback).onInitFailed((String) error.message);
            }
        };
        Objects.requireNonNull(appLovinSdkManager);
        // The key comes from the "sdkKey" server parameter. A missing or empty key fails at once
        // and leaves the manager untouched.
        String sdkKey = ((Bundle) initParams.extras).getString("sdkKey");
        if (TextUtils.isEmpty(sdkKey)) {
            String message = "Failed to initialize AppLovin SDK. Missing or invalid Sdk Key.";
            ((NetworkInitCallback) callback).onInitFailed(message);
        } else {
            // A start is already in progress, so this listener only queues. onSdkInitialized or
            // the catch below will answer it.
            if (appLovinSdkManager.initializing) {
                appLovinSdkManager.pendingCallbacks.add(initListener);
            } else if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
                initListener.onReady(appLovinSdkManager.sdk);
            } else {
                // The flag and the queued listener are set before initializeSdk. A call that
                // arrives meanwhile then queues instead of starting a second init.
                appLovinSdkManager.initializing = true;
                appLovinSdkManager.pendingCallbacks.add(initListener);
                try {
                    appLovinSdkManager.sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
                    appLovinSdkManager.sdk.setMediationProvider("max");
                    // The manager receives the completion and drains pendingCallbacks.
                    appLovinSdkManager.sdk.initializeSdk(appLovinSdkManager);
                } catch (Exception e) {
                    e.printStackTrace();
                    String error = e.getMessage();
                    // Resetting the flag lets a later call try again. Every queued listener,
                    // including those from earlier calls, gets the error, and then the queue is
                    // emptied.
                    appLovinSdkManager.initializing = false;
                    for (AppLovinSdkManager.InitListener cb : appLovinSdkManager.pendingCallbacks) {
                        cb.onError(new AdError2(androidx.appcompat.view.a_2.a("AppLovin SDK initialize fail = ", error)));
                    }
                    appLovinSdkManager.pendingCallbacks.clear();
                }
            }
        }
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext bannerAdConfig, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> bannerAdLoader) {
        // Banner, native and interstitial loads share the readiness check in runWhenInitialized.
        runWhenInitialized(bannerAdLoader, new j_2(this, bannerAdConfig, bannerAdLoader));
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext nativeAdConfig, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> bannerAdLoader) {
        runWhenInitialized(bannerAdLoader, new ActionDispatcher(nativeAdConfig, bannerAdLoader));
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext interstitialAdConfig, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> bannerAdLoader) {
        runWhenInitialized(bannerAdLoader, new ActionDispatcher(interstitialAdConfig, bannerAdLoader));
    }

    @Override
    public void loadAppOpenAd(@NonNull AppOpenAdContext appOpenAdConfig, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> bannerAdLoader) {
        // App-open loads check readiness here instead. They report failure through
        // AppOpenAdManager.AdLoadCallback, so the loader must implement that interface.
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
            AppLovinSdk sdk = appLovinSdkManager.sdk;
            AppLovinAppOpenAdListener listener = new AppLovinAppOpenAdListener(sdk, appOpenAdConfig, bannerAdLoader);
            String adUnitId = (String) appOpenAdConfig.adUnitId;
            if (TextUtils.isEmpty(adUnitId)) {
                AppOpenAdManager.AdLoadCallback loadCallback = (AppOpenAdManager.AdLoadCallback) bannerAdLoader;
                Log.w("MediationAd",
                        "[AppOpenAd] Load Ad Fail " + "Failed to request ad. adUnitId is null or empty.");
                loadCallback.onAdLoadFailed();
            } else {
                listener.appOpenAd = new MaxAppOpenAd(adUnitId, sdk);
                listener.appOpenAd.setListener(listener);
                listener.appOpenAd.loadAd();
            }
        } else {
            AppOpenAdManager.AdLoadCallback loadCallback = (AppOpenAdManager.AdLoadCallback) bannerAdLoader;
            Log.w("MediationAd", "[AppOpenAd] Load Ad Fail " + "AppLovin SDK not initialize!");
            loadCallback.onAdLoadFailed();
        }
    }

    /**
     * Runs the action only when the SDK exists and reports itself initialized. Otherwise the
     * loader gets an AdError2 and the action never runs.
     */
    public final void runWhenInitialized(MediationAdLoader bannerAdLoader, SdkReadyAction sdkReadyAction) {
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
            sdkReadyAction.onSdkReady(appLovinSdkManager.sdk);
        } else {
            bannerAdLoader.setAdListener2(new AdError2("AppLovin SDK not initialize!"));
        }
    }

    /**
     * Work that needs an initialized SDK instance.
     */
    public interface SdkReadyAction {
        void onSdkReady(AppLovinSdk sdk);
    }
}
