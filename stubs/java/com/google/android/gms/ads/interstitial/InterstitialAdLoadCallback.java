// Stand-in for Google Mobile Ads (com.google.android.gms.ads, API of version 20+, which Maven Central
// does not serve; play-services-ads-lite 19.0.1 in the pom lacks this class): only the members this
// app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
