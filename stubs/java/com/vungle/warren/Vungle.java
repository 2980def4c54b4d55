// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load reports the placement loaded on the main thread (an error, "No fill", while
// standin.StandIns.noFill is set); playing a loaded placement reports its start and view, then its end.
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import standin.StandIns;

import com.vungle.warren.error.VungleException;

public final class Vungle {
    static final Set<String> loaded = new HashSet<>();

    /** Starts nothing but keeps the context for placeholder banners; the callback hears success at once. */
    public static void init(String appId, Context context, InitCallback callback) {
        StandIns.context = context.getApplicationContext();
        callback.onSuccess();
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        StandIns.answer(() -> {
            loaded.add(id);
            callback.onAdLoad(id);
        }, () -> callback.onError(id, new VungleException(VungleException.NO_SERVE)));
    }

    public static boolean canPlayAd(String id) {
        return loaded.contains(id);
    }

    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        loaded.remove(id);
        callback.onAdStart(id);
        callback.onAdViewed(id);
        StandIns.later(() -> callback.onAdEnd(id));
    }
}
