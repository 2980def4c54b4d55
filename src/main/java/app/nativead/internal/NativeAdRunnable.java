/*
 * Captures a native ad, its AdInfo and a mode so that one of two static LevelPlayNativeAd calls
 * can be deferred and run as a Runnable.
 */
package app.nativead.internal;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * A simple {@link Runnable} for callback invocation.
 */
public final class NativeAdRunnable implements Runnable {

    public final int mode;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int callbackMode) {
        this.mode = callbackMode;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Mode 0 calls c; every other value, including negatives, goes to d.
        switch (mode) {
            case 0:
                LevelPlayNativeAd.c(this.nativeAd, this.adInfo);
                break;
            default:
                LevelPlayNativeAd.d(this.nativeAd, this.adInfo);
                break;
        }
    }
}
