// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
package com.adcolony.sdk;

public final class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
