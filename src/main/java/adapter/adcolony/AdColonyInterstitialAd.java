/*
 * Wraps an AdColony interstitial as a FullscreenAd and receives its load and display callbacks
 * directly. onRequestFilled keeps the interstitial and registers with the loader, whose returned
 * listener gets open, click, leave-app and close events. A no-fill becomes a load error that
 * carries the zone id. The interstitial field also marks readiness: closing and expiry clear it,
 * and showAd reports a show failure instead of playing while it is null.
 */
package adapter.adcolony;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;

import app.ads.api.FullscreenAd;

import ad.video.AdError2;

import ads.request.InterstitialAdContext;

public class AdColonyInterstitialAd extends AdColonyInterstitialListener implements FullscreenAd {
    public final InterstitialAdContext config;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loader;
    /**
     * Assigned from loader.onSuccess and null until a fill, so the event callbacks check it.
     */
    public NativeAdListener2 listener;
    public AdColonyInterstitial interstitial;

    public AdColonyInterstitialAd(InterstitialAdContext context, MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        this.config = context;
        this.loader = loader;
    }

    @Override
    public void showAd(@NonNull Context context) {
        if (this.interstitial == null) {
            AdError2 adError = new AdError2("[AdColonybInterstitialAd] interstitialAd has showed.");
            this.listener.onAdFailedToShow(adError);
            return;
        }
        this.interstitial.show();
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        // A single click is reported both as a click and as leaving the app.
        if (this.listener != null) {
            this.listener.reportAdClicked();
            this.listener.onAdLeftApplication();
        }
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        // Clearing it means a second showAd after close reports a failure rather than showing
        // again.
        this.interstitial = null;
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        // Expiry drops the stored ad the same way closing does.
        this.interstitial = null;
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        if (this.listener != null) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        this.interstitial = ad;
        this.listener = this.loader.onSuccess(this);
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        AdError2 adError = new AdError2(new StringBuilder().append("[AdColonybInterstitialAd] onRequestNotFilled : ").append(zone.getZoneID()).toString());
        this.loader.onAdFailedToLoad(adError);
    }
}
