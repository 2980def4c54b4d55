/*
 * Holds the ad id, the ad session built from the config and the supportAd switch. Creating it
 * registers a lifecycle listener that reads these fields on each activity event.
 */
package fenreria;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import floatingadconfig.FloatingAdConfig;

import session.BatterySaverIgnoreDataSource;

public class FenreRiaManager implements ActivityLifecycleListener.SessionTarget {

    public static FenreRiaManager instance;
    public final String adId;
    public final BatterySaverIgnoreDataSource adSession;
    /**
     * Defaults to true; when false, resumed listed activities dismiss the ad rather than attach
     * the overlay.
     */
    public boolean supportAd = true;

    public FenreRiaManager(Application application,
                        String adId,
                        List<Class<? extends Activity>> activities,
                        FloatingAdConfig adConfig) {

        this.adId = adId;
        adSession = new BatterySaverIgnoreDataSource(application, adConfig);
        new ActivityLifecycleListener(application, activities, this);
    }

}
