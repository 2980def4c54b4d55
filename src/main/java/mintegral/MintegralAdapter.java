/*
 * Connects the Mintegral SDK to the mediation layer. initialize2 starts the SDK once through the
 * shared MintegralInitManager and, depending on its state, queues or answers each caller's
 * listener. Each load method wraps the request context and loader in an adapter object and parses
 * the ad unit id into a pair of ids with PlacementResolver. It then builds the matching Mintegral
 * view or handler from that pair, sets the adapter as its listener and starts the load, so results
 * reach the loader through the adapter.
 */
package mintegral;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import android.util.Pair;

import ad.video.AdError2;
import common.NetworkParams;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import callbacks.InitResultListener;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;

import ads.mediation.AdSize2;
import ads.mediation.MediationAdapter;

import app.ads.adapter.BannerAdapter;
import mintegralads.InterstitialAdapter;
import app.ads.adapter.NativeAdapter;

import app.ads.api.BannerAd;
import app.ads.api.FullscreenAd;
import app.ads.api.BannerViewFactory;

import app.mediation.NetworkInitCallback;

import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import ads.request.NativeAdContext;

import mintegralutil.PlacementResolver;

import java.util.Map;

public class MintegralAdapter extends MediationAdapter {

    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        // Created lazily, so all calls share one manager and its state flags.
        if (MintegralInitManager.instance == null) {
            MintegralInitManager.instance = new MintegralInitManager();
        }
        MintegralInitManager initManager = MintegralInitManager.instance;

        // Forwards the manager's result to the mediation listener, which must be a
        // NetworkInitCallback.
        MintegralInitManager.InitCallback callback = new MintegralInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                ((NetworkInitCallback) listener).onInitSucceeded();
            }

            @Override
            public void onFailure(AdError2 error) {
                ((NetworkInitCallback) listener).onInitFailed((String) error.message);
            }
        };

        String appId = ((Bundle) config.extras).getString("appId");
        String appKey = ((Bundle) config.extras).getString("appKey");
        // Both keys must be present; if either is missing, the call fails at once and the SDK is
        // never called.
        if (appId != null && appKey != null) {
            if (initManager.initializing) {
                // Request came in while waiting for initialization.
                initManager.pendingCallbacks.add(callback);
            } else if (initManager.initialized) {
                // Already initialized.
                callback.onSuccess();
            } else {
                // The flag is set and this callback queued before init starts, so a request that
                // arrives in the meantime is queued instead of starting a second init.
                initManager.initializing = true;
                initManager.pendingCallbacks.add(callback);

                MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                // initManager is the SDK's status listener; its onInitSuccess or onInitFail
                // notifies every queued callback.
                sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, initManager);
            }
        } else {
            // For example, a missing appKey gives a message ending in "appKey = null.".
            String errorMsg = "Failed to initialize Mintegral SDK. Missing or invalid appId = " + appId + ", appKey = " + appKey + ".";
            ((NetworkInitCallback) listener).onInitFailed(errorMsg);
        }
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adConfig, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> adLoadCallback) {
        BannerAdapter bannerAd = new BannerAdapter(
                adConfig,
                adLoadCallback
        );
        // On a null result no banner view is built or loaded.
        Pair<String, String> placement = PlacementResolver.parsePlacement((String) adConfig.adUnitId, adLoadCallback);
        if (placement != null) {
            Context context = (Context) adConfig.context;
            AdSize2 adSize = adConfig.adSize;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int widthDp = adSize.width;
            // A width of -1 means the full screen width in pixels, for example 1080 on a 1080 px
            // display; any other width is converted with toPixels.
            int width = widthDp == -1 ? displayMetrics.widthPixels : adSize.toPixels(displayMetrics, widthDp);
            DisplayMetrics heightMetrics = context.getResources().getDisplayMetrics();
            int heightDp = adSize.height;
            // For height, -1 is replaced by adSize.getHeight(context) before the conversion, so
            // both branches go through toPixels.
            int height = adSize.toPixels(heightMetrics, heightDp == -1 ? (float) adSize.getHeight(context) : heightDp);
            BannerSize size = new BannerSize(5, width, height);
            (bannerAd.bannerView = new MBBannerView(context)).init(size, (String) placement.first, (String) placement.second);
            // The banner view is sized exactly to the computed BannerSize inside its wrapping
            // FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.getWidth(), size.getHeight());
            bannerAd.bannerView.setLayoutParams(params);
            // The adapter receives the banner events, so load results reach the loader through it.
            bannerAd.bannerView.setBannerAdListener(bannerAd);
            (bannerAd.container = new FrameLayout(context)).addView(bannerAd.bannerView);
            bannerAd.bannerView.load();
        }
        // currentAd is set to the adapter even when no placement was parsed.
        currentAd = bannerAd;
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adConfig, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> adLoadCallback) {
        InterstitialAdapter interstitialAd = new InterstitialAdapter(
                adConfig,
                adLoadCallback
        );
        Pair<String, String> placement = PlacementResolver.parsePlacement((String) adConfig.adUnitId, adLoadCallback);
        if (placement != null) {
            (interstitialAd.interstitialHandler = new MBNewInterstitialHandler((Context) adConfig.context, (String) placement.first, (String) placement.second))
                    .setInterstitialVideoListener(interstitialAd);
            // Unlike the banner path, the interstitial adapter is not stored in currentAd.
            interstitialAd.interstitialHandler.load();
        }
    }

    @Override
    public void loadNativeAd(@NonNull NativeAdContext adConfig, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> adLoadCallback) {
        NativeAdapter nativeAd = new NativeAdapter(
                adConfig,
                adLoadCallback
        );
        Pair<String, String> placement = PlacementResolver.parsePlacement((String) adConfig.adUnitId, adLoadCallback);
        if (placement != null) {
            // The native properties are built from the two parsed ids and passed with the context
            // to the handler.
            Map<String, Object> nativeProperties = MBNativeHandler.getNativeProperties((String) placement.first, (String) placement.second);
            (nativeAd.nativeHandler = new MBNativeHandler(nativeProperties, (Context) adConfig.context)).setAdListener(nativeAd);
            nativeAd.nativeHandler.load();
        }
    }

}
