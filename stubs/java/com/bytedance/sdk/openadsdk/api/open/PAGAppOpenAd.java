// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load answers a placeholder ad on the main thread (error 20001 "No fill" while
// standin.StandIns.noFill is set); show tells the listener shown, then dismissed.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import standin.StandIns;

public class PAGAppOpenAd {
    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        StandIns.answer(() -> listener.onAdLoaded(new PAGAppOpenAd()), () -> listener.onError(20001, "No fill"));
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShowed();
        StandIns.later(listener::onAdDismissed);
    }
}
