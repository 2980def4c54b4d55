package app.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.mediation2.AppOpenAdForwarder;
import app.ads.callbacks.BannerLoadListener;
import app.mediation.MediationManager;
import config.ConfigLoadListener;
import config.ConfigLoader;
import ad.video.AdError2;

/**
 * Holds at most one app-open ad at a time. A new load starts only when no usable ad is held. The
 * manager also listens for config loads.
 */
public class AppOpenAdManager implements ConfigLoadListener {

    /**
     * Class-name prefixes of ad SDK activities. Matching uses startsWith, so each prefix also
     * covers its subpackages.
     */
    public static final String[] adPackagePrefixes = {
            "com.android.library.admatrix",
            "com.google.android.gms.ads",
            "com.facebook.ads",
            "com.applovin.",
            "com.fenreria.sdk.rewardedvideo",
            "com.mbridge.msdk",
            "com.ironsource.sdk",
            "com.bytedance.sdk.openadsdk.activity"
    };
    public static boolean initialized = false;
    public AppOpenAdForwarder loadedAd = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0;
    public final Application application;
    public final String adUnitId;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean enabled = true;

    public static AppOpenAdManager instance;

    public AppOpenAdManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        // The loader itself is not kept; only this manager is registered as its listener.
        ConfigLoader loader = new ConfigLoader(application);
        loader.listener = this;
    }

    /**
     * Before any load, loadTime is 0, but loadedAd is then null, so the age check cannot make this
     * true.
     */
    public final boolean isAdAvailable() {
        // A loaded ad is usable for 4 hours.
        boolean expired = ((System.currentTimeMillis() - loadTime) < 14400000L);
        return loadedAd != null && expired && enabled;
    }

    public final boolean isExcludedActivity(Activity activity) {
        String className = activity.getClass().getName();
        for (String prefix : adPackagePrefixes) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }


    public final void loadAd() {
        // This guard stops a second load while one is in flight or while a fresh ad is held.
        if (!loading && !isAdAvailable() && enabled) {
            loading = true;
            BannerLoadListener listener = new BannerLoadListener() {

                @Override
                public void onAdLoaded(@NonNull Object ad) {
                    loadedAd = (AppOpenAdForwarder) ad;
                    loading = false;
                    // loadTime changes only on success, so a failed load keeps the previous ad
                    // age.
                    loadTime = System.currentTimeMillis();
                    Log.d("AppOpenAdManager", "onAppOpenAdLoaded: " + ad.getClass().getSimpleName());
                }

                @Override
                public void onAdLoadFailed(@NonNull AdError2 adError) {
                    loading = false;
                    Log.d("AppOpenAdManager", "onAppOpenAdFailedToLoad");
                }
            };
            AppOpenAdForwarder.AppOpenAdLoader loader = new AppOpenAdForwarder.AppOpenAdLoader(application, adUnitId, listener);
            // Without an ad unit id the load is reported as failed right away.
            if (TextUtils.isEmpty(loader.adUnitId)) {
                if (loader.callback != null) {
                    loading = false;
                    Log.d("AppOpenAdManager", "onAppOpenAdFailedToLoad");
                }
            } else {
                // Only a non-empty ad unit id reaches mediation.
                MediationManager.instance.addInitListener(loader);
            }
        }
    }

    /**
     * Shows the held ad over the activity that brought the app to the front, unless one is already
     * showing or the app lock's screen is what came up (initialized); without a usable ad it loads
     * one instead.
     */
    public final void showAdIfAvailable(Activity activity) {
        if (showing || initialized) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        showing = true;
        // Told when the ad closes or fails to show; it then clears the ad and loads the next.
        loadedAd.listener = new FullScreenContentCallback2(this, new AppOpenAdCallbacks(this));
        loadedAd.ad.showAd(activity);
    }
}
