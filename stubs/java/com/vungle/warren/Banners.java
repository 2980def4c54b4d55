// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load reports the placement loaded on the main thread (an error, "No fill", while
// standin.StandIns.noFill is set); its banner is a placeholder text view with the placement id that reports
// its view and a click (none can play before Vungle.init).
package com.vungle.warren;

import standin.StandIns;

public final class Banners {
    public static void loadBanner(String id, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.loadAd(id, callback);
    }

    public static boolean canPlayAd(String id, AdConfig.AdSize size) {
        return StandIns.context != null && Vungle.loaded.contains(id);
    }

    public static VungleBanner getBanner(String id, BannerAdConfig config, PlayAdCallback callback) {
        VungleBanner banner = new VungleBanner(StandIns.context);
        banner.addView(StandIns.view(StandIns.context, id, () -> callback.onAdClick(id)));
        callback.onAdViewed(id);
        return banner;
    }
}
