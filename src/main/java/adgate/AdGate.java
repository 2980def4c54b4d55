package adgate;

import android.app.Application;

import ads.adapter.BannerAdapter;
import ads.adapter.InterstitialAdapter;
import ads.adapter.NativeAdapter;
import ads.interstitial.AppInfo;
import ads.interstitial.DialogOpenClickListener;
import ads.interstitial.RewardedLoadListener;
import ads.mediation2.InterstitialAdForwarder;
import app.mediation.ConsentManager;
import app.mediation.MediationManager;
import app.sponsor.SponsorLoader;

/**
 * The app's ad client: attached once at start-up, it creates the mediation and consent managers,
 * follows the app's activities, preloads the interstitial that showInterstitialAd shows and
 * sets up the sponsor button's loader.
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
        // The sponsor button tries an interstitial, then an app wall, then a native ad.
        SponsorLoader sponsor = new SponsorLoader();
        sponsor.completed.add(new InterstitialAdapter("YOUR_SPONSOR_AD_UNIT_ID", sponsor));
        sponsor.completed.add(new BannerAdapter("YOUR_SPONSOR_AD_UNIT_ID", sponsor));
        sponsor.completed.add(new NativeAdapter("YOUR_SPONSOR_AD_UNIT_ID", sponsor));
        DialogOpenClickListener.INSTANCE.setLoader(sponsor);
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
