/*
 * Shared AppLovin start-up state: the static instance, the SDK, a flag for a start in progress and
 * the listeners waiting on it. As the SDK's initialization listener, it releases those waiters
 * when start-up completes.
 */
package applovin;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ad.video.AdError2;

import java.util.ArrayList;

public class AppLovinSdkManager implements AppLovinSdk.SdkInitializationListener {

    public static AppLovinSdkManager instance;
    public AppLovinSdk sdk;
    public boolean initializing = false;
    public final ArrayList<InitListener> pendingCallbacks = new ArrayList<>();

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        initializing = false;
        // Each waiter gets the stored SDK, and the configuration argument is not used. The list is
        // then emptied, so each listener fires once.
        for (InitListener cb : pendingCallbacks) {
            cb.onReady(sdk);
        }
        pendingCallbacks.clear();
    }

    public interface InitListener {
        void onReady(AppLovinSdk sdk);

        void onError(AdError2 error);
    }
}
