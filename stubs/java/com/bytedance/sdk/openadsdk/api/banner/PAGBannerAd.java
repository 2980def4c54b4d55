// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load answers a placeholder banner (a text view with the placement id) on the main
// thread (error 20001 "No fill" while standin.StandIns.noFill is set or PAGSdk.init has not run); a click on it
// tells the interaction listener.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import standin.StandIns;

public class PAGBannerAd {
    private final View view;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(String placementId) {
        view = StandIns.view(StandIns.context, placementId, () -> listener.onAdClicked());
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        StandIns.answerView(() -> listener.onAdLoaded(new PAGBannerAd(placementId)), () -> listener.onError(20001, "No fill"));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return view;
    }

    public void destroy() {
    }
}
