// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: a load reports success to its listener on the main thread ("No fill" while
// standin.StandIns.noFill is set); show reports the ad shown, then closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

import standin.StandIns;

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
        StandIns.answer(() -> listener.onResourceLoadSuccess(ids), () -> listener.onResourceLoadFail(ids, "No fill"));
    }

    public void show() {
        listener.onAdShow(ids);
        StandIns.later(() -> listener.onAdClose(ids));
    }
}
