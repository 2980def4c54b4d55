// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
// init() starts nothing and reports success at once.
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        listener.onInitSuccess();
    }
}
