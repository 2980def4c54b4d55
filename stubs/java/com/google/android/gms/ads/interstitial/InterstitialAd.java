// Stand-in for Google Mobile Ads (com.google.android.gms.ads, API of version 20+, which Maven Central
// does not serve; play-services-ads-lite 19.0.1 in the pom lacks this class): only the members this
// app calls.
// No ad server is asked: a load answers a placeholder ad for the request's ad unit id on the main thread
// ("No fill", code 3, while standin.StandIns.noFill is set); show reports it shown and its impression, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.StandIns;

public class InterstitialAd {
    /** The request's ad unit id. */
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandIns.answer(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)), () -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        StandIns.later(callback::onAdDismissedFullScreenContent);
    }
}
