/*
 * Adapts an AppLovin MAX interstitial to the app's FullscreenAd contract. MaxAdListener callbacks
 * from the SDK drive the flow. onAdLoaded hands this object to the loader and keeps the returned
 * NativeAdListener2. Show, display, hide, click and failure events are then relayed to that
 * listener. showAd needs interstitialAd to be set and a prior successful load.
 */
package app.ads3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;

import app.ads.api.FullscreenAd;

import ad.video.AdError2;

import ads.request.InterstitialAdContext;

public class AppLovinInterstitialAdListener implements FullscreenAd, MaxAdListener {
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loadCallback;
    public final InterstitialAdContext adFactory;
    public final AppLovinSdk sdk;
    /**
     * Not assigned in this class; showAd dereferences it, so it must be set first.
     */
    public MaxInterstitialAd interstitialAd;
    public NativeAdListener2 adCallback;
    public AppLovinInterstitialAdListener(AppLovinSdk sdk, InterstitialAdContext adFactory, MediationAdLoader<FullscreenAd, NativeAdListener2> loadCallback){
        this.sdk = sdk;
        this.adFactory = adFactory;
        this.loadCallback = loadCallback;
    }



    @Override
    public void showAd(@NonNull Context context) {
        // A not-ready ad reports through onAdFailedToShow instead of showing, which needs
        // adCallback already set by onAdLoaded.
        if (!interstitialAd.isReady()) {
            final AdError2 error = new AdError2("AppLovin InterstitialAd not Ready.");
            adCallback.onAdFailedToShow(error);
            return;
        }

        interstitialAd.showAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        this.adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The message pairs the code and text: code 3 with "Timeout" becomes "[3] : Timeout".
        loadCallback.onAdFailedToLoad(new AdError2("["+error.getCode()+"] : "+error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (adCallback != null) {
            // A click is reported both as a click and as leaving the application, in that order.
            adCallback.reportAdClicked();
            adCallback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (adCallback != null) {
            // Display failures reuse the onAdFailedToShow path and the same "[code] : message"
            // format as load failures.
            adCallback.onAdFailedToShow(new AdError2("["+error.getCode()+"] : "+error.getMessage()));
        }
    }
}
