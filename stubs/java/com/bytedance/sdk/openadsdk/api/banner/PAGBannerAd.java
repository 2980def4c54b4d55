// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load answers error 20001 "No fill" on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class PAGBannerAd {
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "No fill"));
    }

    public abstract View getBannerView();

    public abstract void destroy();
}
