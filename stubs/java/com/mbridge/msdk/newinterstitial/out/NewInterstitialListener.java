// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;

public interface NewInterstitialListener {
    void onResourceLoadSuccess(MBridgeIds ids);

    void onResourceLoadFail(MBridgeIds ids, String message);

    void onAdShow(MBridgeIds ids);

    void onAdClose(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String message);

    void onAdClicked(MBridgeIds ids);
}
