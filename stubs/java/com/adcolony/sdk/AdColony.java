// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: every request reports "not filled" to its listener on the main thread.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    /** Configures nothing; reports success. */
    public static boolean configure(Context context, String appId) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }
}
