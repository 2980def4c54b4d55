/*
 * Connects a Facebook Audience Network banner to Google Mobile Ads mediation by acting as both the
 * Google banner ad and the Facebook ad listener. Facebook's load, impression, click and error
 * events arrive here. They are passed on either to the Google load callback or to the per-ad
 * callback that a successful load returns.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class FacebookBannerAd implements MediationBannerAd, AdListener {
    public final MediationBannerAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    public AdView adView;
    /**
     * Null until onAdLoaded stores the callback that onSuccess returns, which is why the
     * impression and click handlers check it first.
     */
    public MediationBannerAdCallback callback;
    public FrameLayout adContainer;

    public FacebookBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.configuration = configuration;
        this.loadCallback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback = loadCallback.onSuccess(this);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (callback != null) {
            callback.reportAdImpression();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (callback != null) {
            callback.reportAdClicked();
            // A click is reported as a click, then as opened, then as left-application, in that
            // order.
            callback.onAdOpened();
            callback.onAdLeftApplication();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The adapter maps Facebook's error to a Google AdError, which is logged as a warning and
        // handed to the load callback as a failure.
        com.google.android.gms.ads.AdError error = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, error.getMessage());
        loadCallback.onFailure(error);
    }

    @NonNull
    @Override
    public View getView() {
        return adContainer;
    }

}
