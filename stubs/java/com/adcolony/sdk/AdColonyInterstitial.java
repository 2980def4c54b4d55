// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
// A placeholder ad: show reports it opened, then closed, to its request's listener.
package com.adcolony.sdk;

import standin.StandIns;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        listener.onOpened(this);
        StandIns.later(() -> listener.onClosed(this));
        return true;
    }
}
