// Stand-in for Google Mobile Ads (com.google.android.gms.ads, API of version 20+, which Maven Central
// does not serve; play-services-ads-lite 19.0.1 in the pom lacks this class): only the members this
// app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MuteThisAdListener;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Image getIcon();

    public abstract String getCallToAction();

    public abstract void setMuteThisAdListener(MuteThisAdListener listener);

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
