package config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's started activities (foregroundCount) and how often the app went to the
 * background (backgroundCount); the mediation config is refreshed only in front, after a return.
 */
public class AdConfigManager implements Application.ActivityLifecycleCallbacks {
    public int foregroundCount = 0;
    public int backgroundCount = 0;

    public AdConfigManager(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--foregroundCount == 0) backgroundCount++;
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
