/*
 * Interstitial ad for the mediation adapter that plays the ad through an SDK interstitial handler;
 * the constructor only forwards configuration and callback to the superclass, and showAd applies
 * the mute setting before showing.
 */
package app.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public class MintegralInterstitialAd extends p7.b_2 {

    /**
     * Must be assigned before showAd is called, since showAd uses it with no null check.
     */
    public MBNewInterstitialHandler interstitialHandler;

    public MintegralInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public void showAd(@NonNull Context context) {
        boolean isMute = o7.b_2.b(c.getMediationExtras());
        interstitialHandler.playVideoMute(isMute ? 1 : 2);
        interstitialHandler.show();
    }
}
