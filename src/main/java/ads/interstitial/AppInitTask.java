/*
 * Loads an interstitial ad with an AppOpenLoadListener when run, through the shared INSTANCE. The
 * context is the activity held weakly in ActivityHolder if it is still alive, otherwise the
 * Application in AppHolder, so a load can start after the activity is gone.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import ads.mediation2.InterstitialAdForwarder;

import java.lang.ref.WeakReference;

public final class AppInitTask implements Runnable {
    public static final AppInitTask INSTANCE = new AppInitTask();

    @Override // java.lang.Runnable
    public final void run() {
        ContextWrapper context;
        InterstitialAdForwarder interstitialAdForwarder = InterstitialAdHelperKt.interstitialAd;
        WeakReference<Activity> weakReference = ActivityHolder.activityRef;
        // The reference itself may be unset and its referent may already be cleared, so both yield
        // null and fall through to the Application.
        Activity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            context = activity;
        } else {
            Application application = AppHolder.application;
            if (application != null) {
                context = application;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("application");
                // Never reached, because the call above always throws; it only lets Java see
                // context as definitely assigned.
                throw null;
            }
        }
        AppOpenLoadListener listener = new AppOpenLoadListener();
        InterstitialAdForwarder.load(context, "YOUR_AD_UNIT_ID_1", listener);
    }
}
