// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayBannerListener {
    void onAdLoaded(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);

    void onAdClicked(AdInfo adInfo);

    void onAdScreenPresented(AdInfo adInfo);

    void onAdScreenDismissed(AdInfo adInfo);

    void onAdLeftApplication(AdInfo adInfo);
}
