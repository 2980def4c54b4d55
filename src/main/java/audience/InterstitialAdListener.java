package audience;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.request.InterstitialAdContext;
import app.ads.api.FullscreenAd;

/** A Meta Audience Network interstitial: load result to the waterfall, show events to the caller. */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener, FullscreenAd {
    public final InterstitialAdContext adContext;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loader;
    public InterstitialAd ad;
    public NativeAdListener2 callback;

    public InterstitialAdListener(InterstitialAdContext adContext, MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        this.adContext = adContext;
        this.loader = loader;
    }

    @Override
    public void showAd(@NonNull Context context) {
        if (!ad.show() && callback != null) {
            callback.onAdFailedToShow(new AdError2("Meta InterstitialAd failed to show."));
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback = loader.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loader.onAdFailedToLoad(new AdError2("[" + adError.getErrorCode() + "] : " + adError.getErrorMessage()));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (callback != null) callback.onAdOpened();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (callback != null) callback.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (callback != null) {
            callback.reportAdClicked();
            callback.onAdLeftApplication();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (callback != null) callback.reportAdImpression();
    }
}
