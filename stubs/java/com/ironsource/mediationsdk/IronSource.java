// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
// No ad server is asked: a load reports a placeholder ad ready on the main thread ("No fill", code 509, while
// standin.StandIns.noFill is set); show reports it opened, then closed; a banner is a text view with the
// placement name that reports its clicks.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import standin.StandIns;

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
        StandIns.answer(() -> listener.onAdReady(new AdInfo()), () -> listener.onAdLoadFailed(new IronSourceError(509, "No fill")));
    }

    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener listener = interstitialListener;
        listener.onAdOpened(new AdInfo());
        listener.onAdShowSucceeded(new AdInfo());
        StandIns.later(() -> listener.onAdClosed(new AdInfo()));
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        StandIns.answer(() -> {
            if (banner.listener == null) return;
            banner.addView(StandIns.view(banner.getContext(), placementName, () -> banner.listener.onAdClicked(new AdInfo())));
            banner.listener.onAdLoaded(new AdInfo());
        }, () -> {
            if (banner.listener != null) banner.listener.onAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }
}
