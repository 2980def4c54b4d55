// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: a request reports a placeholder ad filled on the main thread ("not filled" while
// standin.StandIns.noFill is set, and for an ad view before configure); the ad view is a text view with the
// zone id that reports its clicks.
package com.adcolony.sdk;

import android.content.Context;

import standin.StandIns;

public final class AdColony {
    /** Configures nothing but keeps the context for placeholder ad views; reports success. */
    public static boolean configure(Context context, String appId) {
        StandIns.context = context.getApplicationContext();
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        StandIns.answer(() -> listener.onRequestFilled(new AdColonyInterstitial(listener)),
                () -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        StandIns.answerView(() -> {
            AdColonyAdView view = new AdColonyAdView(StandIns.context);
            view.addView(StandIns.view(StandIns.context, zoneId, () -> listener.onClicked(view)));
            listener.onRequestFilled(view);
        }, () -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }
}
