// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
package com.adcolony.sdk;

public abstract class AdColonyInterstitial {
    public abstract boolean show();
}
