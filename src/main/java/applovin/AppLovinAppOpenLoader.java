/*
 * Runs an AppLovin app-open load once the SDK is ready, following the same steps as
 * AppLovinMediationAdapter.loadAppOpenAd. Either constructor stores the request and the callback
 * as plain Objects, and onSdkReady casts them when it runs. With an empty ad unit id, the message
 * and loader go to d_2.a. Otherwise a MaxAppOpenAd is built, owned by a per-request listener, and
 * loaded.
 */
package applovin;

import android.text.TextUtils;

import androidx.browser.trusted.d_2;

import ads.request.AppOpenAdContext;
import ads.listener.MediationAdLoader;

import app.AppResult;
import app.ads3.AppLovinAppOpenAdListener;
import app.listener.AdClickListener;
import app.message.MessageWrapper;
import app.ui.PhotoPreviewAdapter;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinAppOpenLoader implements AppLovinMediationAdapter.SdkReadyAction, PhotoPreviewAdapter.PhotoPreviewListener {
    /**
     * Set to 1 by the AdClickListener constructor and to 2 by the MessageWrapper constructor.
     */
    public final int kind;
    public final Object adRequest;
    public final Object callback;

    public AppLovinAppOpenLoader(AdClickListener adRequest, AppResult callback) {
        this.kind = 1;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    public AppLovinAppOpenLoader(MessageWrapper adRequest, AppResult callback) {
        this.kind = 2;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void onSdkReady(AppLovinSdk sdk) {
        // Both fields are cast whatever the constructor was, so they must hold an AppOpenAdContext
        // and a MediationAdLoader, or a ClassCastException is thrown here.
        final AppOpenAdContext appOpenAdRequest = (AppOpenAdContext) adRequest;
        final MediationAdLoader appOpenAdLoader = (MediationAdLoader) callback;

        AppLovinAppOpenAdListener listener = new AppLovinAppOpenAdListener(sdk, appOpenAdRequest, appOpenAdLoader);
        String adUnitId = (String) appOpenAdRequest.adUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            d_2.a("Failed to request ad. adUnitId is null or empty.", appOpenAdLoader);
        } else {
            // The ad is stored on the same listener that is registered for its events, so load
            // results reach the loader through that listener.
            listener.appOpenAd = new MaxAppOpenAd(adUnitId, sdk);
            listener.appOpenAd.setListener(listener);
            listener.appOpenAd.loadAd();
        }
    }
}
