/*
 * Connects the AppLovin MAX SDK to the mediation layer. initialize2 and every load share one
 * lazily created AppLovinSdkManager. Initialization validates the sdkKey from the extras, then
 * either queues behind a start already in progress, succeeds at once if the SDK is already up, or
 * starts the SDK with the manager as its completion listener. Loads never wait for this: banner,
 * native and interstitial go through runWhenInitialized, and app-open repeats the same check, so
 * each fails at once unless the SDK is initialized. When the check passes, a per-request listener
 * owns the MAX ad object, registers itself for its events and starts the load.
 */
package applovin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import common.NetworkParams;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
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


import ads.mediation.MediationAdapter;

import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import app.ads.api.InterstitialAdapter;
import app.ads3.AppLovinAppOpenAdListener;
import app.ads3.AppLovinBannerAdListener;
import app.ads3.AppLovinInterstitialAdListener;
import app.ads3.AppLovinNativeAdListener;
import app.mediation.NetworkInitCallback;

import java.util.Objects;

public class AppLovinMediationAdapter extends MediationAdapter {

    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams initParams, @NonNull InitResultListener callback) {
        // runWhenInitialized and loadAppOpenAd repeat this lazy creation, so any entry point may
        // be the one that creates the shared manager.
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        // Adapts the manager's listener to the caller's callback, which is cast to
        // NetworkInitCallback, so callers must pass one. The SDK handed to onReady is ignored
        // here.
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
        // extras must be a Bundle. A missing key gives null, which TextUtils.isEmpty treats like
        // an empty string, so both fail the same way.
        String sdkKey = ((Bundle) initParams.extras).getString("sdkKey");
        if (TextUtils.isEmpty(sdkKey)) {
            String message = "Failed to initialize AppLovin SDK. Missing or invalid Sdk Key.";
            ((NetworkInitCallback) callback).onInitFailed(message);
        } else {
            // Three cases. A start already in progress means this listener waits in the queue for
            // onSdkInitialized. An initialized SDK means success at once with no queueing.
            // Otherwise a new start begins.
            if (appLovinSdkManager.initializing) {
                appLovinSdkManager.pendingCallbacks.add(initListener);
            } else if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
                initListener.onReady(appLovinSdkManager.sdk);
            } else {
                // The flag and queue are set before calling into the SDK, so a second initialize2
                // that arrives while this start is pending joins the queue instead of starting the
                // SDK again.
                appLovinSdkManager.initializing = true;
                appLovinSdkManager.pendingCallbacks.add(initListener);
                try {
                    // The manager itself is the completion listener, so its onSdkInitialized
                    // clears the flag and releases everything in pendingCallbacks.
                    appLovinSdkManager.sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
                    appLovinSdkManager.sdk.setMediationProvider("max");
                    appLovinSdkManager.sdk.initializeSdk(appLovinSdkManager);
                } catch (Exception e) {
                    e.printStackTrace();
                    String error = e.getMessage();
                    appLovinSdkManager.initializing = false;
                    for (AppLovinSdkManager.InitListener cb : appLovinSdkManager.pendingCallbacks) {
                        cb.onError(new AdError2("AppLovin SDK initialize fail = " + error));
                    }
                    appLovinSdkManager.pendingCallbacks.clear();
                }
            }
        }
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext bannerAdConfig, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> bannerAdLoader) {
        // The lambda runs at once on this thread if the SDK is ready. If not, the loader gets a
        // failure and nothing is queued.
        runWhenInitialized(bannerAdLoader, sdk -> {
            AppLovinBannerAdListener listener = new AppLovinBannerAdListener(sdk, bannerAdConfig, bannerAdLoader);
            // The listener is built before this check, so an empty id just discards it and reports
            // the failure to the loader.
            if (TextUtils.isEmpty(bannerAdConfig.adUnitId)) {
                bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to request ad. adUnitId is null or empty."));
                return;
            }
            listener.adView = new MaxAdView(bannerAdConfig.adUnitId, sdk, bannerAdConfig.context);
            listener.adView.setListener(listener);
            (listener.bannerContainer = new FrameLayout(bannerAdConfig.context)).addView(listener.adView);
            // currentAd is assigned before loadAd, so it points at this banner from the start of
            // the load, whatever the outcome. Native and interstitial leave it unchanged.
            currentAd = listener;
            listener.adView.loadAd();
        });
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext nativeAdConfig, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> bannerAdLoader) {
        runWhenInitialized(bannerAdLoader, sdk -> {
            AppLovinNativeAdListener listener = new AppLovinNativeAdListener(sdk, nativeAdConfig, bannerAdLoader);
            if (TextUtils.isEmpty(nativeAdConfig.adUnitId)) {
                bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to request ad. adUnitId is null or empty."));
                return;
            }
            // The native loader takes the request's context. The result reaches the listener
            // registered on the next line.
            listener.nativeAdLoader = new MaxNativeAdLoader(nativeAdConfig.adUnitId, sdk, nativeAdConfig.context);
            listener.nativeAdLoader.setNativeAdListener(listener);
            listener.nativeAdLoader.loadAd();
        });
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext interstitialAdConfig, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> bannerAdLoader) {
        runWhenInitialized(bannerAdLoader, sdk -> {
            AppLovinInterstitialAdListener listener = new AppLovinInterstitialAdListener(sdk, interstitialAdConfig, bannerAdLoader);
            if (TextUtils.isEmpty(interstitialAdConfig.adUnitId)) {
                bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to request ad. adUnitId is null or empty."));
            } else if (!(interstitialAdConfig.context instanceof Activity)) {
                // Interstitials need an Activity; any other Context is reported before an ad exists.
                bannerAdLoader.onAdFailedToLoad(new AdError2("AppLovin InterstitialAd requires an Activity context to request ad."));
            } else {
                // The instanceof test above guarantees this cast succeeds.
                listener.interstitialAd = new MaxInterstitialAd(interstitialAdConfig.adUnitId, sdk, (Activity) interstitialAdConfig.context);
                listener.interstitialAd.setListener(listener);
                listener.interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void loadAppOpenAd(@NonNull AppOpenAdContext appOpenAdConfig, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> bannerAdLoader) {
        // App-open loads check readiness here instead and report failure to the loader, which
        // moves on to the next unit.
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
            AppLovinSdk sdk = appLovinSdkManager.sdk;
            AppLovinAppOpenAdListener listener = new AppLovinAppOpenAdListener(sdk, appOpenAdConfig, bannerAdLoader);
            // Unlike the other formats, MaxAppOpenAd is built from only the id and the SDK, with
            // no context.
            String adUnitId = (String) appOpenAdConfig.adUnitId;
            if (TextUtils.isEmpty(adUnitId)) {
                bannerAdLoader.onAdFailedToLoad(new AdError2("Failed to request ad. adUnitId is null or empty."));
            } else {
                listener.appOpenAd = new MaxAppOpenAd(adUnitId, sdk);
                listener.appOpenAd.setListener(listener);
                listener.appOpenAd.loadAd();
            }
        } else {
            bannerAdLoader.onAdFailedToLoad(new AdError2("AppLovin SDK not initialize!"));
        }
    }

    /**
     * Runs the action synchronously when the shared SDK exists and reports itself initialized.
     * Otherwise it fails the loader with a fixed message and never runs the action. The
     * initializing flag is not read, so a load during a start in progress also fails.
     */
    public final void runWhenInitialized(MediationAdLoader bannerAdLoader, SdkReadyAction sdkReadyAction) {
        if (AppLovinSdkManager.instance == null) {
            AppLovinSdkManager.instance = new AppLovinSdkManager();
        }
        AppLovinSdkManager appLovinSdkManager = AppLovinSdkManager.instance;
        if (appLovinSdkManager.sdk != null && appLovinSdkManager.sdk.isInitialized()) {
            sdkReadyAction.onSdkReady(appLovinSdkManager.sdk);
        } else {
            bannerAdLoader.onAdFailedToLoad(new AdError2("AppLovin SDK not initialize!"));
        }
    }

    /**
     * Receives the ready SDK. It is implemented by the load lambdas above and by
     * AppLovinAppOpenLoader.
     */
    public interface SdkReadyAction {
        void onSdkReady(AppLovinSdk sdk);
    }
}
