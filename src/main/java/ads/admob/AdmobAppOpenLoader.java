/*
 * Bridges an AdMob app-open ad into the mediation layer: the instance serves as the SDK load
 * callback, reports a load failure to the result handler or hands itself over on success, and
 * later shows the ad. The listener returned by onSuccess is kept and receives the show-time events
 * forwarded by a FullScreenContentCallback that showAd installs just before showing. showAd
 * dereferences appOpenAd, so onAdLoaded must have run first.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.request.AppOpenAdContext;
import app.ads.api.InterstitialAdapter;
import ad.video.AdError2;
import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;

public class AdmobAppOpenLoader extends AppOpenAd.AppOpenAdLoadCallback implements InterstitialAdapter {

    public final AppOpenAdContext config;
    public final MediationAdLoader<InterstitialAdapter, FullScreenAdListener> resultHandler;

    /**
     * Listener returned by resultHandler.onSuccess; it is null until the ad loads, which is why
     * every forwarding call below checks it.
     */
    public FullScreenAdListener callback;

    public AppOpenAd appOpenAd;

    public AdmobAppOpenLoader(AppOpenAdContext adUnit, MediationAdLoader<InterstitialAdapter, FullScreenAdListener> resultHandler) {
        this.config = adUnit;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Puts the SDK code and message into one text, e.g. code 3 and message "abc" give "[3] :
        // abc".
        resultHandler.onAdFailedToLoad(new AdError2("[" + adError.getCode() + "] : " + adError.getMessage()));
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        this.appOpenAd = ad;
        // The ad is stored before the handler is notified, but callback is set only after
        // onSuccess returns, so events arriving during that call are dropped by the null checks.
        this.callback = resultHandler.onSuccess(this);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // The SDK's show takes an Activity, so any other Context is reported to the listener as a
        // show failure instead of being shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The content callback is set again on every show, replacing any earlier one, and must
            // be in place before show so no event is missed.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (callback != null) {
                        // Show failures reach the listener through setFullScreenListener, using
                        // the same "[code] : message" text as load failures.
                        callback.setFullScreenListener(new AdError2("[" + adError.getCode() + "] : " + adError.getMessage()));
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
                    }
                }
            });
            appOpenAd.show(activity);
        } else {
            AdError2 error = new AdError2("Admob AppOpenAd requires an Activity context to show ad.");
            if (callback != null) {
                callback.setFullScreenListener(error);
            }
        }
    }
}
