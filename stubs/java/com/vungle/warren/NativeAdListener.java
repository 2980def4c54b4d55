// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdLoadError(String id, VungleException exception);

    void onAdPlayError(String id, VungleException exception);

    void onAdClick(String id);

    void onAdLeftApplication(String id);

    void creativeId(String creativeId);

    void onAdImpression(String id);
}
