// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_728_H_90 = new PAGBannerSize();
}
