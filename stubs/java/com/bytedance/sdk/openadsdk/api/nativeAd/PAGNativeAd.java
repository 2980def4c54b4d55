// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load answers error 20001 "No fill" on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class PAGNativeAd {
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "No fill"));
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews);
}
