// Stand-in for Google Mobile Ads (com.google.android.gms.ads, API of version 20+, which Maven Central
// does not serve; play-services-ads-lite 19.0.1 in the pom lacks this class): only the members this
// app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
