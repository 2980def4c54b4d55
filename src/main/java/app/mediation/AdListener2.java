/*
 * Callbacks for an ad's lifecycle: opened, closed, clicked, impression, loaded, and a failed load
 * carrying a non-null AdError2.
 */
package app.mediation;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface AdListener2 {

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onAdLoaded();

    void onAdLoadFailed(@NonNull AdError2 error);

}
