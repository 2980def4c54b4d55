package config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities. An activity that brings the app back to the front asks the
 * listener to show its app-open ad; any other that starts asks it to load one (the listener skips
 * the load while one is loading or fresh). An ad's own activities ask nothing.
 */
public class ConfigLoader implements Application.ActivityLifecycleCallbacks {
    public ConfigLoadListener listener;
    /** Activities started and not yet stopped; 0 while the app is in the background. */
    public int startedActivities;
    /** Whether the last activity to stop did so only to be recreated for a configuration change. */
    private boolean changingConfigurations;

    public ConfigLoader(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean fromBackground = startedActivities++ == 0 && !changingConfigurations;
        changingConfigurations = false;
        if (listener != null && !listener.isExcludedActivity(activity)) {
            if (fromBackground) {
                listener.showAdIfAvailable(activity);
            } else {
                listener.loadAd();
            }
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
        changingConfigurations = activity.isChangingConfigurations();
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
