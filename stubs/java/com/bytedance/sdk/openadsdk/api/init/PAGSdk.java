// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandIns;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Initialises nothing but keeps the context for placeholder banners; the callback hears success at once. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        StandIns.context = context.getApplicationContext();
        callback.success();
    }
}
