/*
 * Base for a per-network ad adapter. Each network must supply initialization, interstitial and
 * banner loading. Native, app-open and app-wall loading default to logging a warning and passing
 * control to the loader's next adapter, so the mediation chain falls through to another network.
 * destroy releases whatever banner a subclass stored in currentAd.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import common.NetworkParams;

import callbacks.InitResultListener;
import ads.listener.AppLeaveListener;
import ads.listener.BannerAdListener2;
import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;

import ads.mediation2.AppOpenAdForwarder;
import ads.mediation2.AppWallAdForwarder;
import ads.mediation2.NativeAdLoader;

import ads.request.BannerAdContext;
import ads.request.AppOpenAdContext;
import ads.request.AppWallAdContext;
import ads.request.InterstitialAdContext;
import ads.request.NativeAdContext;

import app.ads.api.BannerAd;
import app.ads.api.BannerViewFactory;
import app.ads.api.FullscreenAd;
import app.ads.api.InterstitialAdListenerAd;
import app.ads.api.InterstitialAdapter;

public abstract class MediationAdapter {
  /**
   * Set by subclasses; only destroy reads it here, and it is not cleared afterwards.
   */
  public BannerAd currentAd;

  public abstract void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener);

  public abstract void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader);

  public abstract void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader);

  public void loadNativeAd(@NonNull NativeAdContext adContext, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
    // The loader must really be a NativeAdLoader, or this cast throws ClassCastException before
    // anything is logged.
    NativeAdLoader nativeAdLoader = (NativeAdLoader) loader;
    Log.w("MediationAd", "[NativeAdLoader] Load Ad Fail " + "No loadNativeAd for this network");
    nativeAdLoader.loadNextAdapter();
  }

  public void loadAppOpenAd(@NonNull AppOpenAdContext adContext, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loader) {
    // Same contract as the native default: the loader must be an AppOpenAdLoader, and
    // loadNextAdapter hands the request to the next network in the chain.
    AppOpenAdForwarder.AppOpenAdLoader appOpenAdLoader = (AppOpenAdForwarder.AppOpenAdLoader) loader;
    Log.w("MediationAd", "[AppOpenAd] Load Ad Fail " + "No loadAppOpenAd for this network");
    appOpenAdLoader.loadNextAdapter();
  }

  public void loadAppWallAd(@NonNull AppWallAdContext adContext, @NonNull MediationAdLoader<InterstitialAdListenerAd, BannerAdListener2> loader) {
    // Same contract for app-wall ads: the loader must be an AppWallAdLoader before control moves
    // to the next adapter.
    AppWallAdForwarder.AppWallAdLoader appWallAdLoader = (AppWallAdForwarder.AppWallAdLoader) loader;
    Log.w("MediationAd", "[AppWallAd] Load Ad Fail " + "No loadAppWallAd for this network");
    appWallAdLoader.loadNextAdapter();
  }

  public void destroy() {
    // Read into a local so the null check and the destroy call use the same reference.
    BannerAd currentAd = this.currentAd;
    if (currentAd != null) {
      currentAd.destroy();
    }
  }
}
