/*
 * Adapts an AdMob banner AdView to the mediation BannerAd interface by acting as the view's
 * AdListener. A load success hands this adapter to the result handler and keeps the returned
 * listener, which then receives open, close, click and impression events; a load failure is logged
 * and reported as an error. destroy detaches the listener before releasing the view.
 */
package ads.admob;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import ads.request.BannerAdContext;
import admobmediation.AdmobAdapter;
import app.ads.api.BannerAd;
import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;

public class AdmobBannerAdapter extends AdListener implements BannerAd {

    public final BannerAdContext config;

    public final MediationAdLoader<BannerAd, AppLeaveListener> resultHandler;

    public AdView adView;

    public AppLeaveListener callback;

    public AdmobBannerAdapter(BannerAdContext adUnit,
                              MediationAdLoader<BannerAd, AppLeaveListener> handler) {
        this.config = adUnit;
        this.resultHandler = handler;
    }

    @Override
    public void onAdLoaded() {
        // Until this returns, callback is null and the event methods below ignore what arrives.
        this.callback = resultHandler.onSuccess(this);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        int logLevel = AdmobAdapter.logLevel;
        Log.w("a", "Admob banner error " + errorCode);
        // The error text carries only the numeric code, e.g. code 3 gives "Admob banner error 3".
        resultHandler.onAdFailedToLoad(new AdError2("Admob banner error " + errorCode));
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.reportAdClicked();
            // A click is reported both as a click and as the user leaving the app.
            callback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.reportAdImpression();
        }
    }

    @Override
    @NonNull
    public View getView() {
        return adView;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // An empty listener replaces this adapter first, so late events from the destroyed
            // view no longer reach the mediation listener.
            adView.setAdListener(new AdListener() {});
            adView.destroy();
        }
    }
}
