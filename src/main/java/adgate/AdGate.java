package adgate;

import android.app.Application;

import ads.interstitial.AppInfo;
import ads.interstitial.RewardedLoadListener;
import ads.mediation2.InterstitialAdForwarder;
import app.mediation.ConsentManager;
import app.mediation.MediationManager;

/**
 * The app's ad client: attached once at start-up, it creates the mediation and consent managers,
 * follows the app's activities and preloads the interstitial that showInterstitialAd shows.
 */
public class AdGate {
    public static AdGate instance;
    public final Application application;
    public boolean debugEnabled = false;

    public AdGate(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(AppInfo.INSTANCE);
        ConsentManager.instance = new ConsentManager(application);
        MediationManager.instance = new MediationManager(application);
        InterstitialAdForwarder.load(application, "YOUR_INTERSTITIAL_AD_UNIT_ID", new RewardedLoadListener());
    }

    /** Ads may be requested once the client is attached and consent allows it. */
    public static boolean isEnabled() {
        return instance != null && ConsentManager.instance.canRequestAds();
    }

    /** Enabled, and the app is in front: list ads refresh only then. */
    public static boolean isOpen() {
        return isEnabled() && AppInfo.INSTANCE.isAppForeground();
    }
}
