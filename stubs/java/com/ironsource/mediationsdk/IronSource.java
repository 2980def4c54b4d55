// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
// No ad server is asked: every load reports "No fill" (code 509) to its listener on the main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;

    /** Initialises nothing; the listener hears completion at once. */
    public static void init(Context context, String appKey, InitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(new IronSourceError(509, "No fill")));
    }

    public static void showInterstitial(String placementName) {
        interstitialListener.onAdShowFailed(new IronSourceError(509, "No ad to show"), null);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) banner.listener.onAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }
}
