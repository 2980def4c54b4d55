// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren;

public class BannerAdConfig {
    private AdConfig.AdSize adSize = AdConfig.AdSize.BANNER;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
