// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
