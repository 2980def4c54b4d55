/*
 * Exposes IronSource's static interstitial API as a FullscreenAd. showAd registers this object and
 * its current adListener with the shared InterstitialManager, then asks IronSource to show the ad
 * for the loader's ad unit id. Load failures go to the mediation callback as "[code] : message"
 * text unless disposed is set. This class never assigns disposed or adListener itself.
 */
package app.ads.ironsource;


import android.content.Context;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;

import app.ads.api.FullscreenAd;

import ad.video.AdError2;

import ads.request.InterstitialAdContext;

import interstitial.InterstitialManager;

public class IronSourceInterstitialAd implements FullscreenAd {

  public final InterstitialAdContext loader;
  public final MediationAdLoader<FullscreenAd, NativeAdListener2> callback;
  public NativeAdListener2 adListener;
  public boolean disposed = false;

  public IronSourceInterstitialAd(InterstitialAdContext loader,
      MediationAdLoader<FullscreenAd, NativeAdListener2> callback) {
    this.loader = loader;
    this.callback = callback;
  }

  public void onInterstitialAdLoadFailed(IronSourceError error) {
    // Once disposed is set, late failure reports are dropped and never reach the mediation
    // callback.
    if (disposed) return;
    callback.onAdFailedToLoad(new AdError2(new StringBuilder("[").append(error.getErrorCode())
        .append("] : ").append(error.getErrorMessage()).toString()));
  }

  @Override
  public void showAd(@NonNull Context context) {
    InterstitialManager manager = InterstitialManager.instance;
    String adTagName = (String) loader.adUnitId;
    // The manager gets this ad and its listener before showInterstitial is called.
    manager.register(this);
    manager.listener = adListener;
    IronSource.showInterstitial(adTagName);
  }

}
