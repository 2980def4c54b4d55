package config;

import android.app.Activity;

/**
 * What ConfigLoader asks of the app-open manager when an activity comes to the front.
 */
public interface ConfigLoadListener {
    boolean isExcludedActivity(Activity activity);

    void loadAd();

    void showAdIfAvailable(Activity activity);
}
