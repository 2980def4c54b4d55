/*
 * Ad event callbacks plus leaving-application and failed-show notices for native ads.
 */
package ads.listener;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface NativeAdListener2 extends AdEventListener{

    void onAdLeftApplication();

    void onAdFailedToShow(@NonNull AdError2 error);
}
