// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load answers a placeholder ad titled with the placement id on the main thread
// (error 20001 "No fill" while standin.StandIns.noFill is set).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.StandIns;

public class PAGNativeAd {
    private final String placementId;

    private PAGNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        StandIns.answer(() -> listener.onAdLoaded(new PAGNativeAd(placementId)), () -> listener.onError(20001, "No fill"));
    }

    public PAGNativeAdData getNativeAdData() {
        return new PAGNativeAdData() {
            public String getTitle() {
                return placementId;
            }

            public String getDescription() {
                return placementId;
            }

            public String getButtonText() {
                return "Open";
            }
        };
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews) {
    }
}
