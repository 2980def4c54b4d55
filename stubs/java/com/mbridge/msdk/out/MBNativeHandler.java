// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: every load reports "No fill" to its listener on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError("No fill"));
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
    }
}
