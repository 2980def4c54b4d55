// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: every load reports "No fill" to its listener on the main thread.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResourceLoadFail(ids, "No fill"));
    }

    public void show() {
        listener.onShowFail(ids, "No ad");
    }
}
