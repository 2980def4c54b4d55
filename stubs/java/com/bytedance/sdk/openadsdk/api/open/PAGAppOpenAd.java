// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load answers error 20001 "No fill" on the main thread.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class PAGAppOpenAd {
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "No fill"));
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
