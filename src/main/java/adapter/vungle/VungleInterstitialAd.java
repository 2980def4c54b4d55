/*
 * Presents a Vungle interstitial as a FullscreenAd and is the play callback passed to
 * Vungle.playAd. VungleInterstitialLoadCallback fills in the placement id and listener after a
 * successful load, and showAd checks readiness for that id again before playing. Play events map
 * to the listener: start as opened, viewed as impression, the three-argument end as closed, and
 * errors as show failures.
 */
package adapter.vungle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;

import app.ads.api.FullscreenAd;

import ad.video.AdError2;

import ads.request.InterstitialAdContext;

public class VungleInterstitialAd implements FullscreenAd, PlayAdCallback {

    public final InterstitialAdContext config;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loader;
    public NativeAdListener2 listener;

    /**
     * Null until VungleInterstitialLoadCallback.onAdLoad confirms the placement can play; showAd
     * passes it straight to the SDK.
     */
    public String placementId;

    public VungleInterstitialAd(InterstitialAdContext config, MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        this.config = config;
        this.loader = loader;
    }

    @Override
    public void showAd(@NonNull Context context) {
        if (!Vungle.canPlayAd(placementId)) {
            // When a listener is set, a placement that can't play is reported as a show failure
            // and playAd is skipped.
            if (this.listener != null) {
                AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffInterstitialAd] InterstitialAd can't PlayAd with id : ").append(placementId).toString());
                this.listener.onAdFailedToShow(adError);
                return;
            }
        }
        // No ad config is passed, and this object is registered as the callback for the play.
        Vungle.playAd(placementId, null, this);
    }

    @Override
    public void creativeId(String id) {

    }

    @Override
    public void onAdClick(String id) {
        if (listener != null) {
            listener.reportAdClicked();
        }
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdLeftApplication(String id) {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdStart(String id) {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onAdViewed(String id) {
        if (listener != null) {
            listener.reportAdImpression();
        }
    }

    @Override
    public void onError(String id, VungleException e) {
        // Play errors are reported only as show failures, never to the loader, and only when a
        // listener exists.
        if (listener != null) {
            AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffInterstitialAd] Failed to show ad . [ ").append(e.getExceptionCode()).append(" ]").append(e.getLocalizedMessage()).toString());
            listener.onAdFailedToShow(adError);
        }
    }


    /**
     * Unlike the banner, this overload reports nothing; closes come only from the three-argument
     * onAdEnd.
     */
    @Override
    public void onAdEnd(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }


}
