/*
 * Banner ad class for the mediation adapter that declares nothing beyond its constructor, which
 * hands the Google Mobile Ads banner configuration and load callback unchanged to its superclass
 * p7.a_2.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class MintegralBannerAd extends p7.a_2 {
    public MintegralBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        super(adConfiguration, callback);
    }
}
