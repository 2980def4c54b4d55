// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// No ad server is asked: a load reports one placeholder campaign named after the unit id on the main thread
// ("No fill" while standin.StandIns.noFill is set); registerView logs the impression and a click on a view
// reports the click.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIns;

public class MBNativeHandler {
    private final String unitId;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        unitId = (String) properties.get("unit_id");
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
        StandIns.answer(() -> listener.onAdLoaded(List.of(new Campaign() {
            public String getIconUrl() {
                return "";
            }

            public String getAppName() {
                return unitId;
            }

            public String getAppDesc() {
                return unitId;
            }

            public String getAdCall() {
                return "Open";
            }

            public int getAdchoiceSizeWidth() {
                return 0;
            }

            public int getAdchoiceSizeHeight() {
                return 0;
            }
        }), 0), () -> listener.onAdLoadError("No fill"));
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
        listener.onLoggingImpression(0);
        for (View v : views) v.setOnClickListener(clicked -> listener.onAdClick(campaign));
    }
}
