/*
 * Adapts an IronSource banner layout to the BannerAd contract by acting as its LevelPlay banner
 * listener. A failed load is reported to the mediation callback as an AdError2 text. A successful
 * load hands this object to that callback, and the AppLeaveListener it returns then receives
 * click, leave-application, open, impression and close events. containerLayout and bannerLayout
 * are public fields that this class reads but never assigns, so getView returns whatever was put
 * into containerLayout.
 */
package app.ads.ironsource;


import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;

import app.ads.api.BannerAd;

import ad.video.AdError2;

import ads.request.BannerAdContext;

public class IronSourceBannerAd implements BannerAd, LevelPlayBannerListener {

  public final BannerAdContext adLoader;
  public final MediationAdLoader<BannerAd, AppLeaveListener> presenterCallback;
  public IronSourceBannerLayout bannerLayout;
  public FrameLayout containerLayout;
  /**
   * Null until onAdLoaded stores the callback's return value, and each event handler checks for
   * null, so events before a load, or after a null return, are dropped.
   */
  public AppLeaveListener adListener;

  public IronSourceBannerAd(BannerAdContext loader, MediationAdLoader<BannerAd, AppLeaveListener> callback) {
    this.adLoader = loader;
    this.presenterCallback = callback;
  }

  @Override
  public void destroy() {
    // With no layout set, destroy does nothing; otherwise the listener is detached first so the
    // layout stops calling back into this object.
    if (bannerLayout != null) {
      bannerLayout.setLevelPlayBannerListener(null);
      bannerLayout.destroyDrawingCache();
    }
  }

  @NonNull
  @Override
  public View getView() {
    return this.containerLayout;
  }


  @Override
  public void onAdClicked(AdInfo adinfo) {
    if (adListener != null) adListener.reportAdClicked();
  }

  @Override
  public void onAdLeftApplication(AdInfo adinfo) {
    if (adListener != null) adListener.onAdLeftApplication();
  }

  @Override
  public void onAdLoadFailed(IronSourceError ironsourceerror) {
    // Builds "[code]message" with no separator after the bracket; for example, code 5 with message
    // "x" gives "[5]x".
    presenterCallback.onAdFailedToLoad(new AdError2(new StringBuilder("[")
        .append(ironsourceerror.getErrorCode()).append("]")
        .append(ironsourceerror.getErrorMessage()).toString()));
  }

  @Override
  public void onAdLoaded(AdInfo info) {
    adListener = presenterCallback.onSuccess(this);
  }

  @Override
  public void onAdScreenDismissed(AdInfo adinfo) {
    if (adListener != null) adListener.onAdClosed();
  }

  @Override
  public void onAdScreenPresented(AdInfo adinfo) {
    // A presented screen counts as both an open and an impression, reported in that order.
    if (adListener != null) {
      adListener.onAdOpened();
      adListener.reportAdImpression();
    }
  }
}
