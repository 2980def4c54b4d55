/*
 * Reports a mediated ad's load failure, or takes the loaded ad and returns its callback.
 */
package ads.listener;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {

    void onAdFailedToLoad(@NonNull AdError2 error);

    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT ad);

}
