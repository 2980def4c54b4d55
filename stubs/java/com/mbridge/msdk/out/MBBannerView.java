// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: every load reports "No fill" to its listener on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLoadFailed(ids, "No fill");
        });
    }

    public void release() {
        listener = null;
    }
}
