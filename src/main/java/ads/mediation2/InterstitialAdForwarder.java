/*
 * Loads an interstitial ad through the network waterfall and relays the loaded ad's events. The
 * static load method checks the ad unit id and registers an InterstitialAdLoader with
 * MediationManager. After a successful init, the loader copies the unit group for that id, and
 * loadNextAdapter tries each unit in turn, destroying the previous adapter before creating the
 * next. The first success wraps the FullscreenAd in an InterstitialAdForwarder and posts it to the
 * listener on the main thread; the forwarder then passes show events to its own listener field.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.mediation.MediationAdapter;
import ads.network.NetworkUnit;
import ads.network.UnitGroup;
import app.ads.api.FullscreenAd;
import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.RewardedLoadListener;
import app.mediation.MediationManager;
import ad.video.AdError2;
import ads.request.InterstitialAdContext;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdForwarder implements NativeAdListener2 {

    public static void load(Context context, String adUnitId, RewardedLoadListener listener) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context, adUnitId, listener);
        // TextUtils.isEmpty is true for both null and an empty id, so either fails at once with
        // 'Please set adUnitId' and the loader is never registered.
        if (TextUtils.isEmpty(loader.adUnitId)) {
            AdError2 err = new AdError2("Please set adUnitId");
            if (loader.listener != null) loader.listener.onAdLoadFailed(err);
            return;
        }
        // From here the load continues only through this loader's InitListener methods, which
        // either start the waterfall or report failure.
        MediationManager.instance.addInitListener(loader);
    }

    public static final class InterstitialAdLoader implements MediationManager.InitListener, MediationAdLoader {

        public final Context context;
        public final String adUnitId;
        public final RewardedLoadListener listener;
        /**
         * Main-looper handler used to deliver onAdLoaded on the main thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Remaining units, consumed from the front; null until onInitializeSuccess runs.
         */
        public List<NetworkUnit> adapters;
        public MediationAdapter currentAdapter;

        public InterstitialAdLoader(Context context, String adUnitId, RewardedLoadListener listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onInitializeSuccess() {
            UnitGroup unitGroup = MediationManager.instance.findNetworkByName(adUnitId);
            if (unitGroup == null) {
                AdError2 err = new AdError2("No AdUnit found with adUnitId = " + adUnitId);
                if (listener != null) listener.onAdLoadFailed(err);
                return;
            }
            if (unitGroup.units.isEmpty()) {
                AdError2 err = new AdError2("AdUnit empty with adUnitId = " + adUnitId);
                if (listener != null) listener.onAdLoadFailed(err);
                return;
            }
            // A copy, so the waterfall's remove(0) calls leave the group as it was.
            adapters = new ArrayList<>(unitGroup.units);

            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            AdError2 err = new AdError2("MediationAd onInitializeFail!");
            if (listener != null) listener.onAdLoadFailed(err);
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdError2 error) {
            Log.w("MediationAd", "[InterstitialAd] Load Ad Fail " + error.message);
            // No destroy here: loadNextAdapter destroys the failed adapter before taking the next
            // unit.
            loadNextAdapter();
        }

        @Override
        public @NonNull
        Object onSuccess(@NonNull Object result) {
            FullscreenAd ad = (FullscreenAd) result;
            Log.w("MediationAd", "[InterstitialAd] Load Ad Success!!!");
            InterstitialAdForwarder forwarder = new InterstitialAdForwarder(ad);
            // Posted so the listener gets the forwarder after onSuccess has returned it to the
            // adapter.
            handler.post(() -> {
                // call on load thanh cong
                if (listener != null)
                    listener.onAdLoaded(forwarder);
            });
            return forwarder;
        }

        public final void loadNextAdapter() {
            // Example: with units [A, B], when A fails this call destroys A's adapter, then B's is
            // created and loaded; if B fails too, B's adapter is destroyed and the empty list
            // yields the 'Load all AdNetwork' error.
            if (currentAdapter != null) currentAdapter.destroy();
            currentAdapter = null;
            // Find MediationAdapter based on network
            if (adapters == null || adapters.isEmpty()) {
                AdError2 err = new AdError2("[InterstitialAd] Load all AdNetwork but not found Ad.");
                if (listener != null) listener.onAdLoadFailed(err);
                return;
            }
            NetworkUnit unit = adapters.remove(0);
            currentAdapter = unit.network.createAdapter();
            // A network with no adapter is logged and skipped; the recursion ends because each
            // call removes one unit.
            if (currentAdapter == null) {
                Log.w("MediationAd", "[InterstitialAd] Not found Adapter for network = " + unit.network.name());
                // Load Adapter tiếp theo nếu lỗi
                loadNextAdapter();
                return;
            }
            Log.w("MediationAd", "[InterstitialAd] Start load ad for network = " + unit.network.name());
            // Call an api cua adapter de load ad
            currentAdapter.loadInterstitialAd(new InterstitialAdContext(context, unit.unitId), this);

        }
    }

    public final FullscreenAd ad;

    public InterstitialAdForwarder(FullscreenAd ad) {
        this.ad = ad;
    }

    // ad events
    @Override
    public void onAdFailedToShow(@NonNull AdError2 error) {
        if (listener != null)
            listener.onAdShowFailed(error);
    }

    @Override
    public void onAdOpened() {
        if (listener != null)
            listener.onAdOpened();
    }

    /**
     * Leaving the app is not passed to the listener.
     */
    @Override
    public void onAdLeftApplication() {
        // do nothing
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
     * Set by the code that shows the ad; while null, all events are ignored.
     */
    public AdInteractionListener listener;
}
