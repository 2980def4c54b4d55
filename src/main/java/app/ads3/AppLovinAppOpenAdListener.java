/*
 * Connects an AppLovin MAX app-open ad to the app's mediation layer. The SDK calls the
 * MaxAdListener methods. A successful load passes this object to the loader, and the
 * FullScreenAdListener that onSuccess returns is kept in adCallback. Display, hide, click and
 * display-failure events are then forwarded to it. Events that arrive before onSuccess has
 * returned are dropped by the null checks.
 */
package app.ads3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;

import app.ads.api.InterstitialAdapter;

import ad.video.AdError2;

import ads.request.AppOpenAdContext;

/**
 * 这个类是一个适配器，用于将AppLovin的开屏广告与应用程序的广告模块进行交互。通过该适配器，应用程序可以显示和管理AppLovin开屏广告。
 */
public class AppLovinAppOpenAdListener implements InterstitialAdapter, MaxAdListener {
    public final MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loadCallback;
    public final AppOpenAdContext adFactory;
    public final AppLovinSdk sdk;
    /**
     * Never assigned in this class, so it must be set before showAd is called, or showAd throws
     * NullPointerException.
     */
    public MaxAppOpenAd appOpenAd;
    /**
     * Null until onAdLoaded returns; each SDK event handler checks it before forwarding.
     */
    public FullScreenAdListener adCallback;

    public AppLovinAppOpenAdListener(AppLovinSdk sdk, AppOpenAdContext adFactory, MediationAdLoader<InterstitialAdapter, FullScreenAdListener> loadCallback){
        this.sdk = sdk;
        this.adFactory = adFactory;
        this.loadCallback = loadCallback;
    }

    //显示广告；广告未就绪时回调错误。
    @Override
    public void showAd(@NonNull Context context) {
        // The not-ready path uses adCallback without a null check, so showAd is only valid after a
        // successful load.
        if (!appOpenAd.isReady()) {
            final AdError2 error = new AdError2("AppLovin InterstitialAd not Ready.");
            adCallback.setFullScreenListener(error);
            return;
        }

        appOpenAd.showAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        this.adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Builds the message from the error code and text: code 3 with message "Timeout" gives
        // "[3] : Timeout".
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
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (adCallback != null) {
            // Display failures go through the same setFullScreenListener channel and message
            // format as the not-ready case in showAd.
            adCallback.setFullScreenListener(new AdError2("["+error.getCode()+"] : "+error.getMessage()));
        }
    }
}
