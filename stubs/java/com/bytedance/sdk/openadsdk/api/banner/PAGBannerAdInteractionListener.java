// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdClicked();
}
