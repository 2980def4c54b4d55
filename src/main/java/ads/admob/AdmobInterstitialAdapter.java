/*
 * Loads and shows an AdMob interstitial for the mediation layer, serving as the SDK load callback.
 * On load the ad is kept and the adapter is passed to the result handler, whose returned listener
 * receives the later show events; on failure only the SDK message is passed on. showAd installs a
 * FullScreenContentCallback that forwards dismissal, show failure, show, impression and click,
 * then shows the ad, so it has to follow onAdLoaded because it uses the stored interstitialAd.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.request.InterstitialAdContext;
import app.ads.api.FullscreenAd;
import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;

public class AdmobInterstitialAdapter extends InterstitialAdLoadCallback implements FullscreenAd {

    public final InterstitialAdContext config;

    public final MediationAdLoader<FullscreenAd, NativeAdListener2> resultHandler;

    public NativeAdListener2 callback;

    public InterstitialAd interstitialAd;

    public AdmobInterstitialAdapter(InterstitialAdContext adUnit, MediationAdLoader<FullscreenAd, NativeAdListener2> handler) {
        this.config = adUnit;
        this.resultHandler = handler;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Unlike show failures below, the load error text carries only the message and omits the
        // numeric code.
        resultHandler.onAdFailedToLoad(new AdError2(loadAdError.getMessage()));
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        this.interstitialAd = ad;
        // callback stays null until onSuccess returns; events before that point are dropped by the
        // null checks.
        this.callback = resultHandler.onSuccess(this);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // InterstitialAd.show requires an Activity, so other contexts are reported as a failure
        // through onAdFailedToShow.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Installed anew before each show, replacing any earlier callback, so the SDK events
            // go to the current listener.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (callback != null) {
                        // Formats the error as "[code] : message", e.g. code 1 and message "abc"
                        // give "[1] : abc".
                        callback.onAdFailedToShow(new AdError2("[" + adError.getCode() + "] : " + adError.getMessage()));
                    }
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
                @Override
                public void onAdImpression() {
                    if (callback != null) {
                        callback.reportAdImpression();
                    }
                }
                @Override
                public void onAdClicked() {
                    if (callback != null) {
                        callback.reportAdClicked();
                        // A click is forwarded both as a click and as the user leaving the app.
                        callback.onAdLeftApplication();
                    }
                }
            });
            interstitialAd.show(activity);
        } else {
            AdError2 error = new AdError2("Admob InterstitialAd requires an Activity context to show ad.");
            if (callback != null) {
                callback.onAdFailedToShow(error);
            }
        }
    }
}
