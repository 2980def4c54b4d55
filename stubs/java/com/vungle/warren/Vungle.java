// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load reports an error ("No fill") to its callback on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public final class Vungle {
    /** Starts nothing; the callback hears success at once. */
    public static void init(String appId, Context context, InitCallback callback) {
        callback.onSuccess();
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(id, new VungleException(VungleException.NO_SERVE)));
    }

    public static boolean canPlayAd(String id) {
        return false;
    }

    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        callback.onError(id, new VungleException(VungleException.NO_SERVE));
    }
}
