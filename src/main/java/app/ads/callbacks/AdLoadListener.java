/*
 * Generic callback that reports either a loaded ad of type AdT or a load error.
 */
package app.ads.callbacks;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface AdLoadListener<AdT> {

    void onAdLoaded(@NonNull AdT ad);

    void onAdLoadFailed(@NonNull AdError2 error);
}
