// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load reports an error ("No fill") to its callback on the main thread.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public final class Banners {
    public static void loadBanner(String id, BannerAdConfig config, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(id, new VungleException(VungleException.NO_SERVE)));
    }

    public static boolean canPlayAd(String id, AdConfig.AdSize size) {
        return false;
    }

    public static VungleBanner getBanner(String id, BannerAdConfig config, PlayAdCallback callback) {
        return null;
    }
}
