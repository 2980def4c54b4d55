/*
 * Loads a native ad by trying the network units configured for an ad unit id, one at a time. The
 * static load method registers a new loader with MediationManager unless the id is empty. After a
 * successful init, onInitializeSuccess copies the unit group and loadNextAdapter asks each unit's
 * adapter to load with the loader as listener. A failure destroys that adapter and moves on; the
 * first success passes the loaded object straight to the listener. Open, close, click, impression
 * and mute events reach this loader and are ignored.
 */
package ads.mediation2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;
import ads.mediation.MediationAdapter;
import ads.network.NetworkUnit;
import ads.network.UnitGroup;
import app.ads.api.BannerViewFactory;
import app.ads.callbacks.NativeLoadListener;
import app.mediation.MediationManager;
import ad.video.AdError2;
import ads.request.NativeAdContext;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader implements MediationManager.InitListener, MediationAdLoader, VideoAdListener {

    public static void load(Context context, String adUnitId, NativeLoadListener listener) {
        NativeAdLoader loader = new NativeAdLoader(context, adUnitId, listener);
        // Null and empty ids both fail here, before the loader is registered.
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdLoadFailed(new AdError2("Please set adUnitId"));
            return;
        }
        MediationManager.instance.addInitListener(loader);
    }

    public final Context context;
    public final NativeLoadListener listener;
    public final String adUnitId;

    /**
     * Remaining units; null until init succeeds, and loadNextAdapter reads null as empty.
     */
    public List<NetworkUnit> adapters;
    public MediationAdapter currentAdapter;

    public NativeAdLoader(Context context, String adUnitId, NativeLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onInitializeSuccess() {
        UnitGroup unitGroup = MediationManager.instance.findNetworkByName(adUnitId);
        if (unitGroup == null) {
            if (listener != null)
                listener.onAdLoadFailed(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
            return;
        }
        if (unitGroup.units.isEmpty()) {
            if (listener != null)
                listener.onAdLoadFailed(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
            return;
        }
        adapters = new ArrayList<>(unitGroup.units);

        loadNextAdapter();
    }

    @Override
    public void onInitializeFail() {
        if (listener != null)
            listener.onAdLoadFailed(new AdError2("MediationAd onInitializeFail!"));
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError2 error) {
        Log.w("MediationAd", "[NativeAdLoader] Load Ad Fail " + error.message);
        // Destroyed here because loadNextAdapter only clears the reference.
        if (currentAdapter != null)
            currentAdapter.destroy();
        loadNextAdapter();
    }

    @Override
    public @NonNull
    Object onSuccess(@NonNull Object result) {
        BannerViewFactory ad = (BannerViewFactory) result;
        Log.w("MediationAd", "[NativeAdLoader] Load Ad Success!!!");
        // call on load thanh cong
        if (listener != null) listener.onAdLoaded(ad);
        return this;
    }

    public final void loadNextAdapter() {
        // Example: with units [A, B, C], if A has no adapter and B fails, C is tried; if C fails,
        // the empty list sends the 'Load all AdNetwork' error.
        currentAdapter = null;
        // Find MediationAdapter based on network
        if (adapters == null || adapters.isEmpty()) {
            if (listener != null)
                listener.onAdLoadFailed(new AdError2("[NativeAdLoader] Load all AdNetwork but not found Ad."));
            return;
        }
        NetworkUnit unit = adapters.remove(0);
        currentAdapter = unit.network.createAdapter();
        // Skipped through recursion with nothing reported to the listener; each call removes a
        // unit, so the recursion stops.
        if (currentAdapter == null) {
            Log.w("MediationAd", "[NativeAdLoader] Not found Adapter for network = " + unit.network.name());
            // Load Adapter tiếp theo nếu lỗi
            loadNextAdapter();
            return;
        }
        Log.w("MediationAd", "[NativeAdLoader] Start load ad for network = " + unit.network.name());
        NativeAdContext ctx = new NativeAdContext(context, unit.unitId);
        // Call an api cua adapter de load ad
        currentAdapter.loadNativeAd(ctx, this);
    }

    /**
     * Events from the loaded ad arrive here and are dropped.
     */
    @Override
    public void onVideoMute() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void reportAdClicked() {
    }

    @Override
    public void reportAdImpression() {
    }
}
