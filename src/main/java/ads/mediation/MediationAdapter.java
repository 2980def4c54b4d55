package ads.mediation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.core.AdConfig;

import ads.listener.AdInitListener;
import ads.listener.AppLeaveListener;
import ads.listener.BannerAdListener2;
import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.listener.VideoAdListener;

import app.appopen.AppOpenAdManager;
import ads.mediation2.AppWallAdManager;
import ads.mediation2.NativeAdLoader;

import ads.request.AdLoader;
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
  public BannerAd currentAd;

  public abstract void initialize2(@NonNull Context context, @NonNull AdConfig config, @NonNull AdInitListener listener);

  public abstract void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader);

  public abstract void loadBannerAd(@NonNull AdLoader adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader);

  public void loadNativeAd(@NonNull NativeAdContext adContext, @NonNull MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
    NativeAdLoader nativeAdLoader = (NativeAdLoader) loader;
    Log.w("MediationAd", "[NativeAdLoader] Load Ad Fail " + "No loadNativeAd for this network");
    nativeAdLoader.loadNextAdapter2();
  }

  public void loadAppOpenAd(@NonNull AppOpenAdContext adContext, @NonNull MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loader) {
    AppOpenAdManager.AppOpenAdLoader appOpenAdLoader = (AppOpenAdManager.AppOpenAdLoader) loader;
    Log.w("MediationAd", "[AppOpenAd] Load Ad Fail " + "No loadAppOpenAd for this network");
    appOpenAdLoader.loadNextAdapter2();
  }

  public void loadAppWallAd(@NonNull AppWallAdContext adContext, @NonNull MediationAdLoader<InterstitialAdListenerAd, BannerAdListener2> loader) {
    AppWallAdManager.AppWallAdLoader appWallAdLoader = (AppWallAdManager.AppWallAdLoader) loader;
    Log.w("MediationAd", "[AppWallAd] Load Ad Fail " + "No loadAppWallAd for this network");
    appWallAdLoader.loadNextAdapter2();
  }

  public void destroy() {
    BannerAd currentAd = this.currentAd;
    if (currentAd != null) {
      currentAd.destroy();
    }
  }
}
