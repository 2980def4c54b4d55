/*
 * Loads an app wall ad by trying the configured network units one at a time, and relays the loaded
 * ad's events. AppWallAdLoader waits for MediationManager's init result and copies the unit group
 * for its ad unit id. loadNextAdapter takes the first remaining unit, creates its adapter and asks
 * it to load. Each failure destroys that adapter and tries the next unit. The first success wraps
 * the ad in an AppWallAdForwarder and posts it to the callback on the main thread.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.listener.BannerAdListener2;
import ads.listener.MediationAdLoader;
import ads.mediation.MediationAdapter;
import ads.network.NetworkUnit;
import ads.network.UnitGroup;
import app.ads.api.InterstitialAdListenerAd;
import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.InterstitialLoadListener;
import app.mediation.MediationManager;
import ad.video.AdError2;
import ads.request.AppWallAdContext;

import java.util.ArrayList;
import java.util.List;

public class AppWallAdForwarder implements BannerAdListener2 {

    /**
     * Waterfall loader for app wall ads. A missing unit group, an empty one, an init failure or
     * running out of units is reported through onAdLoadFailed.
     */
    public static final class AppWallAdLoader implements MediationManager.InitListener, MediationAdLoader {

        public final Context context;
        public final String adUnitId;
        public final InterstitialLoadListener callback;
        /**
         * Main-looper handler, so onAdLoaded is delivered on the main thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Remaining units, taken from the front; stays null if init fails or no group is found,
         * and loadNextAdapter reads null as empty.
         */
        public List<NetworkUnit> adapters;
        public MediationAdapter currentAdapter;

        public AppWallAdLoader(Context context, String adUnitId, InterstitialLoadListener callback) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.callback = callback;
        }

        @Override
        public void onInitializeSuccess() {
            // The early returns each use a different message (no group, empty group, init
            // failure), distinct from the one for running out of units.
            UnitGroup unitGroup = MediationManager.instance.findNetworkByName(adUnitId);
            if (unitGroup == null) {
                if (callback != null)
                    callback.onAdLoadFailed(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
                return;
            }
            if (unitGroup.units.isEmpty()) {
                if (callback != null)
                    callback.onAdLoadFailed(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
                return;
            }
            // A copy, so remove(0) in loadNextAdapter leaves the group's list unchanged.
            adapters = new ArrayList<>(unitGroup.units);

            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            if (callback != null)
                callback.onAdLoadFailed(new AdError2("MediationAd onInitializeFail!"));
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdError2 error) {
            Log.w("MediationAd", "[AppWallAd] Load Ad Fail " + error.message);
            // The failed adapter is destroyed here because loadNextAdapter only clears the
            // reference.
            if (currentAdapter != null)
                currentAdapter.destroy();
            loadNextAdapter();
        }

        @Override
        public @NonNull
        Object onSuccess(@NonNull Object result) {
            InterstitialAdListenerAd ad = (InterstitialAdListenerAd) result;
            Log.w("MediationAd", "[AppWallAd] Load Ad Success!!!");
            AppWallAdForwarder forwarder = new AppWallAdForwarder(ad);
            // Posted, so the callback runs after onSuccess has returned the same forwarder to the
            // adapter.
            handler.post(() -> {
                // call on load thanh cong
                if (callback != null)
                    callback.onAdLoaded(forwarder);
            });
            return forwarder;
        }

        public final void loadNextAdapter() {
            // Only the reference is dropped here; an adapter that failed was already destroyed in
            // onAdFailedToLoad.
            currentAdapter = null;
            // Find MediationAdapter based on network
            if (adapters == null || adapters.isEmpty()) {
                // After the last unit the failure goes to the callback.
                if (callback != null) {
                    callback.onAdLoadFailed(new AdError2("[AppWallAd] Load all AdNetwork but not found Ad."));
                }
                return;
            }
            // Example: with units [A, B], if A's network yields no adapter, the recursion moves
            // straight to B without reporting anything; if B then fails, the list is empty and the
            // callback gets the 'Load all AdNetwork' error once.
            NetworkUnit unit = adapters.remove(0);
            currentAdapter = unit.network.createAdapter();
            if (currentAdapter == null) {
                Log.w("MediationAd", "[AppWallAd] Not found Adapter for network = " + unit.network.name());
                // Load Adapter tiếp theo nếu lỗi
                loadNextAdapter();
                return;
            }
            Log.w("MediationAd", "[AppWallAd] Start load ad for network = " + unit.network.name());
            // Call an api cua adapter de load ad
            currentAdapter.loadAppWallAd(new AppWallAdContext(context, unit.unitId), this);

        }
    }

    public final InterstitialAdListenerAd ad;

    public AppWallAdForwarder(@NonNull InterstitialAdListenerAd ad) {
        this.ad = ad;
    }

    // ad events
    @Override
    public void setBannerListener(@NonNull AdError2 error) {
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
     * Null until set by the code showing the ad; events arriving before that are dropped.
     */
    public AdInteractionListener listener;
}
