/*
 * Runs one of several deferred startup jobs chosen by an integer kind fixed at construction. Kind
 * 0 loads an interstitial with an InterstitialLoadListener. Its context is the live activity from
 * ActivityHolder's weak reference, or else the Application from AppHolder. APP_INIT is the shared
 * kind 0 instance.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import ads.mediation2.InterstitialAdForwarder;

import java.lang.ref.WeakReference;

/**
 * APP_INIT (kind 0) preloads the shown-slot interstitial with an InterstitialLoadListener.
 */
public final class DeferredInitTask implements Runnable {
	public static final DeferredInitTask APP_INIT = new DeferredInitTask(0);
	// Selects which task run() performs.
	public final int kind;

	/**
	 * Any kind other than 0 does nothing.
	 */
	public DeferredInitTask(int i) {
		this.kind = i;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// A switch with only case 0 and no default, so for any other value run() falls off the
		// end.
		switch (this.kind) {
			case 0:
				ContextWrapper context;
				InterstitialAdForwarder interstitialAdForwarder = InterstitialAdHelperKt.interstitialAd;
				WeakReference<Activity> weakReference = ActivityHolder.activityRef;
				// Null when no reference was stored or the activity has been collected.
				Activity activity = weakReference != null ? weakReference.get() : null;
				if (activity != null) {
					context = activity;
				} else {
					Application application = AppHolder.application;
					if (application != null) {
						context = application;
					} else {
						// Throws when neither an activity nor the Application is available, so no
						// ad load is attempted without a context.
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("application");
						throw null;
					}
				}
				InterstitialLoadListener listener = new InterstitialLoadListener();
				InterstitialAdForwarder.load(context, "YOUR_AD_UNIT_ID_2", listener);
				return;
		}
	}
}
