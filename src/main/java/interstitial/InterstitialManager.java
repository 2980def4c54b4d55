package interstitial;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import ad.video.AdError2;
import ads.listener.NativeAdListener2;
import app.ads.ironsource.IronSourceInterstitialAd;

/**
 * IronSource has one interstitial listener for the whole app: this hands its load result to the
 * interstitial that asked last and its show events to the listener of the one being shown.
 */
public class InterstitialManager implements LevelPlayInterstitialListener {
    public static final InterstitialManager instance = new InterstitialManager();
    public IronSourceInterstitialAd ad;
    public NativeAdListener2 listener;

    public void register(IronSourceInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        if (ad != null && !ad.disposed) ad.adListener = ad.callback.onSuccess(ad);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        if (ad != null) ad.onInterstitialAdLoadFailed(error);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        if (listener != null) listener.onAdOpened();
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        if (listener != null) listener.reportAdImpression();
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (listener != null) listener.onAdFailedToShow(new AdError2("[" + error.getErrorCode() + "] : " + error.getErrorMessage()));
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (listener != null) listener.reportAdClicked();
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (listener != null) listener.onAdClosed();
    }
}
