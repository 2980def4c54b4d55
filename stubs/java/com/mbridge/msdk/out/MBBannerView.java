// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: a load shows a placeholder (a text view with the unit id) and reports success and the
// impression on the main thread ("No fill" while standin.StandIns.noFill is set); a click on it reports the click.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIns;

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
        StandIns.answer(() -> {
            if (listener == null) return;
            addView(StandIns.view(getContext(), ids.unitId, () -> listener.onClick(ids)));
            listener.onLoadSuccessed(ids);
            listener.onLogImpression(ids);
        }, () -> {
            if (listener != null) listener.onLoadFailed(ids, "No fill");
        });
    }

    public void release() {
        listener = null;
    }
}
