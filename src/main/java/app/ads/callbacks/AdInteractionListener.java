/*
 * Callbacks for an ad's display lifecycle: opened, closed, show failure with its error, clicked,
 * and impression.
 */
package app.ads.callbacks;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface AdInteractionListener {
    void onAdOpened();
    void onAdClosed();
    void onAdShowFailed(@NonNull AdError2 error);
    void onAdClicked();
    void onAdImpression();
}
