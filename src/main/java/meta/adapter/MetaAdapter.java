package meta.adapter;


import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import callbacks.InitResultListener;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;
import ads.mediation.MediationAdapter;
import ads.mediation2.BannerAdView;
import ads.mediation2.NativeAdLoader;
import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import app.mediation.NetworkInitCallback;
import ad.video.AdError2;
import common.NetworkParams;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import ads.request.NativeAdContext;
import audience.BannerAdListener;
import audience.InterstitialAdListener;
import audience.NativeAdListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.util.Arrays;
import java.util.List;

/**
 * Meta audience network adapter, which bridges the different interfaces between the SDK
 * and mediation pod.
 */
public class MetaAdapter extends MediationAdapter {

  // region Initialization interfaces and methods
  /**
   * Initialize the Meta Audience Network SDK with the placements to pre-load. This initialization
   * is done once; later calls wait for it or are answered right away.
   *
   * @param context An Application or activity context.
   * @param initConfig Used to pass params relevant for ad network initialization.
   * @param initCallback Callback triggered when initialization of this ad network is successful or
   *     failed.
   */
  @Override
  public void initialize2(
      @NonNull Context context,
      @NonNull NetworkParams initConfig, @NonNull InitResultListener initCallback) {
    // One initializer is created lazily and shared by every adapter instance, so its state lasts
    // across initialize2 calls.
    if (MetaInitializer.instance == null) {
      MetaInitializer.instance = new MetaInitializer();
    }
    final MetaInitializer metaInitializer = MetaInitializer.instance;
    final MetaInitializer.InitCallback callback = new MetaInitializer.InitCallback() {
      @Override
      public void onSuccess() {
        ((NetworkInitCallback) initCallback).onInitSucceeded();
      }

      @Override
      public void onError(String message) {
        ((NetworkInitCallback) initCallback).onInitFailed(message);
      }
    };

    // extras.placementIds holds the placement IDs to preload, separated by ';'.
    String placementsStr = ((Bundle) initConfig.extras).getString("placementIds");
    List<String> placements = null;
    // Only a missing key fails below, because split never returns null. "a;b" gives [a, b], "a;b;"
    // also gives [a, b], and "" gives [""].
    if (placementsStr != null) {
      // Arrays.asList returns a fixed-size list backed by the split array.
      placements = Arrays.asList(placementsStr.split(";"));
    }
    if (placements == null) {
      ((NetworkInitCallback) initCallback).onInitFailed(
          "Failed to initialize Meta SDK. Missing or invalid placements.");
      return;
    }
    // Check if initializing
    if (metaInitializer.initializing) {
      // Queued callbacks run when onInitialized fires, after which the list is cleared.
      metaInitializer.callbacks.add(callback);
      return;
    }
    // Check if already initialized
    if (metaInitializer.initialized) {
      // Already initialized, trigger the completion listener
      callback.onSuccess();
      return;
    }

    // Trigger initialization, and add this completion listener to the list of
    // completion listeners.
    metaInitializer.initializing = true;
    // The callback is queued before the SDK call, so it is still notified if completion arrives
    // during that call.
    metaInitializer.callbacks.add(callback);

    // Set before the SDK is initialized, so the mode applies to every ad loaded afterwards.
    AdSettings.setIntegrationErrorMode(
        AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
    // metaInitializer is the init listener; its onInitialized releases every queued callback.
    AudienceNetworkAds.buildInitSettings(context)
        .withPlacementIds(placements)
        .withInitListener(metaInitializer)
        .initialize();
  }
  // endregion

  // region Banner ad interfaces and methods.
  @Override
  public void loadBannerAd(@NonNull BannerAdContext request,
      @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
    BannerAdListener listener = new BannerAdListener(request, loader);
    String placementId = (String) request.adUnitId;
    // With an empty id the loader moves to the next adapter. currentAd still records this listener
    // so destroy() reaches it.
    if (TextUtils.isEmpty(placementId)) {
      BannerAdView bannerAdView = (BannerAdView) loader;
      Log.w("MediationAd","[Banner] Load Ad Fail "+"Failed to request ad. PlacementID is null or empty.");
      bannerAdView.loadNextAdapter();
      currentAd = listener;
      return;
    }
    try {
      // Picks the Audience Network banner size matching the requested size.
      int width = request.adSize.getWidth((Context) request.context);
      int height = request.adSize.getHeight((Context) request.context);
      AdSize adSize;
      // Only exactly 320x50 gets BANNER_320_50. A height of 50 to 89 gives BANNER_HEIGHT_50 (e.g.
      // 300x60), 90 to 249 gives BANNER_HEIGHT_90 (e.g. 728x90), and 250 or more gives
      // RECTANGLE_HEIGHT_250.
      if (width == 320 && height == 50) {
        adSize = AdSize.BANNER_320_50;
      } else if (height >= 50 && height < 90) {
        adSize = AdSize.BANNER_HEIGHT_50;
      } else if (height >= 90 && height < 250) {
        adSize = AdSize.BANNER_HEIGHT_90;
      } else {
        adSize = AdSize.RECTANGLE_HEIGHT_250;
      }
      listener.ad = new AdView((Context) request.context,placementId,adSize);
    } catch (Exception e) {
      AdError2 error = new AdError2("Failed to create banner ad: " + e.getMessage());
      listener.loader.onAdFailedToLoad(error);
      currentAd = listener;
      return;
    }

    AdView.AdViewLoadConfig build = listener.ad
            .buildLoadAdConfig()
            .withAdListener(listener)
            .build();
    listener.ad.loadAd(build);
    // Set on every banner path, so destroy() acts on the most recent banner listener.
    currentAd = listener;
  }

  @Override
  public void loadInterstitialAd(@NonNull InterstitialAdContext adLoader,
      @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
    // region InterstitialAdListener
    InterstitialAdListener listener = new InterstitialAdListener(adLoader,loader);

    String placementId = (String) listener.adContext.adUnitId;
    // Unlike banner and native, an empty id here reports an error to the loader rather than moving
    // on to the next adapter.
    if (TextUtils.isEmpty(placementId)) {
      AdError2 error = new AdError2("Failed to request ad. PlacementID is null or empty.");
      listener.loader.onAdFailedToLoad(error);
      return;
    }
    InterstitialAd interstitialAd = new InterstitialAd(
            (Context) listener.adContext.context,placementId);
    listener.ad = interstitialAd;
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
            .withAdListener(listener)
            .build());

    // endregion
  }

  // endregion

  // region Native ad interfaces and methods.
  @Override
  public void loadNativeAd(@NonNull NativeAdContext adLoader,
      @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
    NativeAdListener listener = new NativeAdListener(adLoader,loader);

    String placementId = (String) adLoader.adUnitId;
    if (TextUtils.isEmpty(placementId)) {
      NativeAdLoader nativeAdLoader = (NativeAdLoader) loader;
      Log.w("MediationAd","[NativeAdLoader] Load Ad Fail "+"Failed to request ad. PlacementID is null or empty");
      nativeAdLoader.loadNextAdapter();
      return;
    }

    NativeAd nativeAd = new NativeAd(
            (Context) adLoader.context,placementId);
    listener.ad = nativeAd;
    nativeAd.loadAd(nativeAd.buildLoadAdConfig()
            .withAdListener(listener)
            .build());
  }
  // endregion

  // region Ad destroy logic
  @Override
  public void destroy() {
    // Still null if no banner has been requested on this adapter.
    if(currentAd != null){
      currentAd.destroy();
    }
  }
  // endregion
}
