// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayInterstitialListener {
    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);

    void onAdOpened(AdInfo adInfo);

    void onAdShowSucceeded(AdInfo adInfo);

    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);
}
