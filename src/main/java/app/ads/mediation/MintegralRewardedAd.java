/*
 * Rewarded ad for the mediation adapter that shows the ad through an SDK reward-video handler;
 * showAd sets the mute mode from the mediation extras, then shows.
 */
package app.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import p7.e_2;

public class MintegralRewardedAd extends e_2 {

    public MBRewardVideoHandler rewardedHandler;

    public MintegralRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public void showAd(@NonNull Context context) {
        boolean isMute = o7.b_2.b(c.getMediationExtras());
        // A true mute flag passes 1 and false passes 2; the mode is set before show so it is in
        // place when playback starts.
        rewardedHandler.playVideoMute(isMute ? 1 : 2);
        rewardedHandler.show();
    }
}
