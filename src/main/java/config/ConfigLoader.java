package config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities; each one that starts and is not an ad's own activity asks the
 * listener to load an app-open ad (the listener skips the load while one is loading or fresh).
 */
public class ConfigLoader implements Application.ActivityLifecycleCallbacks {
    public ConfigLoadListener listener;

    public ConfigLoader(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (listener != null && !listener.isExcludedActivity(activity)) {
            listener.loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
