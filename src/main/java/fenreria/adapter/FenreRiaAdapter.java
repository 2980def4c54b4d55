package fenreria.adapter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;
import ads.mediation.MediationAdapter;
import ads.request.NativeAdContext;
import ads2.AutoRefreshBannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.BannerAd;
import app.ads.api.FullscreenAd;
import app.mediation.MediationTask;
import ad.video.AdError2;
import callbacks.InitResultListener;
import common.NetworkParams;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.Config;
import adapter.InterstitialListener;
import ads.interstitial2.InterstitialAdProxy;

/**
 * FenreRia adapter, which bridges the different interfaces between the SDK and mediation pod.
 */
public class FenreRiaAdapter extends MediationAdapter {

  // region Initialization interfaces and methods
  /**
   * Initialize the FenreRia SDK with the app key and app secret from the init config. This
   * initialization is done once; later calls wait for it or are answered right away.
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
    if (FenreRiaInitializer.instance == null) {
      FenreRiaInitializer.instance = new FenreRiaInitializer();
    }
    final FenreRiaInitializer fenreRiaInitializer = FenreRiaInitializer.instance;
    FenreRiaInitializer.InitCallback callback = new FenreRiaInitializer.InitCallback() {
      @Override
      public void onSuccess() {
        initCallback.onInitSucceeded();
      }

      @Override
      public void onError(AdError2 error) {
        String message = (String) error.message;
        initCallback.onInitFailed(message);
      }
    };

    String key = ((Bundle) initConfig.extras).getString("appKey");
    String secret = ((Bundle) initConfig.extras).getString("appSecret");
    // Only null values fail here; an empty appKey or appSecret passes this check and is handed to
    // the SDK.
    if(secret == null || key == null){
      String error = String.format("Failed to initialize Fenreria SDK. Missing or invalid appKey = %s, appSecret = %s.",key,secret);
      initCallback.onInitFailed(error);
      return;
    }
    // Check if initializing
    if (fenreRiaInitializer.initializing) {
      // Queued callbacks run when onSdkInitialized fires, after which the list is cleared.
      fenreRiaInitializer.callbacks.add(callback);
      return;
    }
    // Check if already initialized
    if (fenreRiaInitializer.initialized) {
      // Already initialized, trigger the callback.
      callback.onSuccess();
      return;
    }

    // Trigger initialization, and add this callback to the list of callbacks.
    fenreRiaInitializer.initializing = true;
    // The callback is queued before the SDK call, so it is still notified if completion arrives
    // during that call.
    fenreRiaInitializer.callbacks.add(callback);

    Config sdkConfig = new Config();
    sdkConfig.name = key;
    sdkConfig.label = secret;
    Log.w("MediationAd","FenreRiaSdk appKey = "+key);
    Application application = (Application)context.getApplicationContext();

    // The check and the initialize call happen under one lock on AdsSdk.class, so only the first
    // caller starts the SDK. Later callers only register the initializer as a listener.
    synchronized (AdsSdk.class){
      AdsSdk instance = AdsSdk.Holder.INSTANCE;
      if(instance.application == null){
        instance.initialize(application,sdkConfig,fenreRiaInitializer);
      }else {
        Log.w("FenreRia","don't repeat initialize!");
        instance.addListener(fenreRiaInitializer);
      }
    }

    // Posted to the main looper 3000 ms later, whichever branch ran above.
    fenreRiaInitializer.mainHandler.postDelayed(new MediationTask(fenreRiaInitializer), 3000L);
  }
  // endregion

  // region Banner ad interfaces and methods.
  @Override
  public void loadBannerAd(@NonNull BannerAdContext adLoader,
      @NonNull MediationAdLoader<BannerAd, AppLeaveListener> bannerLoader) {
    // Creates an auto-refreshing FenreRia banner for the ad unit and starts loading it: an MREC
    // (type 2) for a size at least 250 dp high, else the small banner (type 1).
    String placementId = adLoader.adUnitId;
    // TextUtils.isEmpty covers both null and "". The loader gets an error and no banner is
    // created.
    if (TextUtils.isEmpty(placementId)) {
      bannerLoader.onAdFailedToLoad(new AdError2("Failed to request ad. Ad Unit Id is null or empty."));
      return;
    }
    int type = adLoader.adSize.getHeight(adLoader.context) >= 250 ? 2 : 1;
    AutoRefreshBannerAd banner = new AutoRefreshBannerAd(adLoader.context, placementId, type);
    FenreRiaBannerAd bannerAd = new FenreRiaBannerAd(banner, bannerLoader);
    // Destroyed with the adapter when the waterfall moves on: the banner stops refreshing.
    currentAd = bannerAd;
    banner.setAdListener(bannerAd);
    banner.ad.loadAd();
  }

  @Override
  public void loadNativeAd(@NonNull NativeAdContext adContext,
      @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
    if (TextUtils.isEmpty(adContext.adUnitId)) {
      loader.onAdFailedToLoad(new AdError2("Failed to request ad. Ad Unit Id is null or empty."));
      return;
    }
    new FenreRiaNativeAd(adContext.adUnitId, loader).ad.loadAd();
  }

  @Override
  public void loadInterstitialAd(@NonNull InterstitialAdContext adLoader,
      @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
    // One proxy is shared per ad unit id; the tracker listens for its load result.
    final InterstitialListener tracker = new InterstitialListener(adLoader, loader);
    String placementId = adLoader.adUnitId;
    // TextUtils.isEmpty covers both null and "": the forwarder moves on to the next adapter.
    if (TextUtils.isEmpty(placementId)) {
      loader.onAdFailedToLoad(new AdError2("Failed to request ad. Ad Unit Id is null or empty."));
      return;
    }
    InterstitialAdProxy proxy;
    // Lookup and insert happen under one lock, so concurrent loads for the same ad unit share one
    // proxy.
    synchronized (InterstitialAdProxy.instances) {
      proxy = InterstitialAdProxy.instances.get(placementId);
      if (proxy == null) {
        proxy = new InterstitialAdProxy(placementId);
        InterstitialAdProxy.instances.put(placementId, proxy);
      }
    }
    tracker.proxy = proxy;
    // The tracker is set as listener before loadAd so the load result reaches it.
    proxy.delegate.setListener(tracker);
    tracker.proxy.delegate.loadAd();
  }

  // endregion

}
