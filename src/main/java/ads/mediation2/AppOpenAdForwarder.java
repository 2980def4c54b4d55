/*
 * Runs a waterfall load for an app open ad and relays the loaded ad's events. Once
 * MediationManager reports its init result, AppOpenAdLoader copies the unit group for its ad unit
 * id. loadNextAdapter then tries each network unit in order, asking that network's adapter to load
 * with the loader as listener. A failure moves on to the next unit. A success wraps the ad in an
 * AppOpenAdForwarder, which is posted to the callback on the main thread and then passes show,
 * open, click, impression and close events to its listener field.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import ads.mediation.MediationAdapter;
import ads.network.NetworkUnit;
import ads.network.UnitGroup;
import app.ads.api.InterstitialAdapter;
import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.BannerLoadListener;
import app.mediation.MediationManager;
import ad.video.AdError2;
import ads.request.AppOpenAdContext;

import java.util.ArrayList;
import java.util.List;

public class AppOpenAdForwarder implements FullScreenAdListener {

    public final InterstitialAdapter ad;

    public AppOpenAdForwarder(InterstitialAdapter ad) {
        this.ad = ad;
    }

    /**
     * Waterfall loader for app open ads. Each failure reaches callback's onAdLoadFailed, which
     * clears the manager's loading flag.
     */
    public static final class AppOpenAdLoader implements MediationManager.InitListener, MediationAdLoader {

        public final Context context;
        public final String adUnitId;
        public final BannerLoadListener callback;
        /**
         * Bound to the main looper, so onAdLoaded reaches the callback on the main thread
         * whichever thread the adapter reports success from.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Units still to try, consumed from the front; null before onInitializeSuccess, and
         * loadNextAdapter treats null like an empty list.
         */
        public List<NetworkUnit> adapters;
        public MediationAdapter currentAdapter;

        public AppOpenAdLoader(Context context, String adUnitId, BannerLoadListener callback) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.callback = callback;
        }

        @Override
        public void onInitializeSuccess() {
            // A null group and an empty group both end the load at once with the same error,
            // before any adapter is created.
            UnitGroup unitGroup = MediationManager.instance.findNetworkByName(adUnitId);
            if (unitGroup == null) {
                if (callback != null) {
                    callback.onAdLoadFailed(new AdError2("[AppOpenAd] no ad"));
                }
                return;
            }
            if (unitGroup.units.isEmpty()) {
                if (callback != null) {
                    callback.onAdLoadFailed(new AdError2("[AppOpenAd] no ad"));
                }
                return;
            }
            // Copied so that removing tried units leaves the group's own list unchanged.
            adapters = new ArrayList<>(unitGroup.units);

            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            if (callback != null) {
                callback.onAdLoadFailed(new AdError2("[AppOpenAd] no ad"));
            }
        }

        @Override
        @NonNull
        public Object onSuccess(@NonNull Object result) {
            InterstitialAdapter ad = (InterstitialAdapter) result;
            Log.w("MediationAd", "[AppOpenAd] Load Ad Success!!!");
            AppOpenAdForwarder forwarder = new AppOpenAdForwarder(ad);
            // Posted rather than called directly, so the callback runs after onSuccess has
            // returned, even when already on the main thread.
            handler.post(() -> {
                if (callback != null)
                    callback.onAdLoaded(forwarder);
            });
            return forwarder;
        }


        @Override
        public void onAdFailedToLoad(@NonNull AdError2 error) {
            Log.w("MediationAd", "[AppOpenAd] Load Ad Fail " + error.message);
            loadNextAdapter();
        }


        public final void loadNextAdapter() {
            // Destroys the adapter of the unit that just failed before the next one is tried.
            if (currentAdapter != null) currentAdapter.destroy();
            currentAdapter = null;
            if (adapters == null || adapters.isEmpty()) {
                if (callback != null) {
                    callback.onAdLoadFailed(new AdError2("[AppOpenAd] no ad"));
                }
                return;
            }
            // Example: with units [A, B, C], if A's network has no adapter and B fails, A is
            // skipped by the recursive call, B's failure comes back through onAdFailedToLoad, and
            // C is loaded; if C also fails, the empty list ends in onAdLoadFailed.
            NetworkUnit unit = adapters.remove(0);
            currentAdapter = unit.network.createAdapter();
            if (currentAdapter == null) {
                Log.w("MediationAd", "[AppOpenAd] Not found Adapter for network = " + unit.network.name());
                // Load Adapter tiếp theo nếu lỗi
                loadNextAdapter();
                return;
            }
            Log.w("MediationAd", "[AppOpenAd] Start load ad for network = " + unit.network.name());
            // Call an api cua adapter de load ad
            currentAdapter.loadAppOpenAd(new AppOpenAdContext(context, unit.unitId), this);
        }
    }

    // ad events


    @Override
    public void setFullScreenListener(@NonNull AdError2 error) {
        if (listener != null)
            listener.onAdShowFailed(error);
    }

    @Override
    public void onAdOpened() {
        if (listener != null)
            listener.onAdOpened();
    }

    @Override
    public void reportAdClicked() {
        if (listener != null)
            listener.onAdClicked();
    }

    @Override
    public void reportAdImpression() {
        if (listener != null)
            listener.onAdImpression();
    }

    @Override
    public void onAdClosed() {
        if (listener != null)
            listener.onAdClosed();
    }

    /**
     * Set by the code that shows the ad; while null, every event is dropped.
     */
    public AdInteractionListener listener;
}
