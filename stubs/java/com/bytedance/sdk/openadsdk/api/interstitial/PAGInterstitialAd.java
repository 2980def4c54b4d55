// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load answers a placeholder ad on the main thread (error 20001 "No fill" while
// standin.StandIns.noFill is set); show tells the listener shown, then dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import standin.StandIns;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        StandIns.answer(() -> listener.onAdLoaded(new PAGInterstitialAd()), () -> listener.onError(20001, "No fill"));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShowed();
        StandIns.later(listener::onAdDismissed);
    }
}
