/*
 * Adapts AppLovin MAX banner view events to the app's BannerAd contract. A successful load passes
 * this object to the loader, and the AppLeaveListener that comes back receives click, impression,
 * open and close events. getView returns bannerContainer and destroy tears down adView. Both
 * fields are only read here, so they must be set before either is used. Collapse, expand and
 * display-failure events are ignored.
 */
package app.ads3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;

import app.ads.api.BannerAd;

import ad.video.AdError2;

import ads.request.BannerAdContext;

public class AppLovinBannerAdListener implements BannerAd, MaxAdViewAdListener {
    public final AppLovinSdk sdk;
    public final BannerAdContext adFactory;
    public final MediationAdLoader<BannerAd,AppLeaveListener> loadCallback;
    public MaxAdView adView;
    public FrameLayout bannerContainer;
    public AppLeaveListener adCallback;
    public AppLovinBannerAdListener(AppLovinSdk sdk, BannerAdContext adFactory, MediationAdLoader<BannerAd, AppLeaveListener> loadCallback){
        this.sdk = sdk;
        this.adFactory = adFactory;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Unlike the other adapters, the prefix is the ad unit id rather than the error code: unit
        // "abc" with message "m" gives "[abc] : m".
        loadCallback.onAdFailedToLoad(new AdError2("["+adUnitId+"] : "+error.getMessage()));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // The impression is reported before the open event, and both fire on the same display
        // callback.
        if (adCallback != null) {
            adCallback.reportAdImpression();
            adCallback.onAdOpened();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }
    @Override public void onAdCollapsed(MaxAd ad){}

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override public void onAdExpanded(MaxAd ad) {}


    @Override
    public void destroy() {
        // Detaches this object as the view's listener before destroying the view; a null adView
        // makes destroy do nothing.
        if (adView != null) {
            adView.setListener(null);
            adView.destroy();
        }
    }

    @NonNull
    @Override
    public View getView() {
        return bannerContainer;
    }
}
