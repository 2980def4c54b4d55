/*
 * Shows a banner ad inside this FrameLayout by trying the configured network units in order. Set
 * the ad unit id, listener and size before MediationManager delivers its init result.
 * onInitializeSuccess looks up the unit group by adUnitId, copies its units and starts
 * loadNextAdapter, which asks each network's adapter in turn for a banner of adSize with this view
 * as listener. On failure the next unit is tried; on success the ad's view becomes this layout's
 * only child and adListener hears onAdLoaded.
 */
package ads.mediation2;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.mediation.AdSize2;
import ads.mediation.MediationAdapter;
import ads.network.NetworkUnit;
import ads.network.UnitGroup;
import app.ads.api.BannerAd;
import app.mediation.AdListener2;
import app.mediation.MediationManager;
import ad.video.AdError2;
import ads.request.BannerAdContext;

import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends FrameLayout implements MediationManager.InitListener, AppLeaveListener, MediationAdLoader {
    public AdListener2 adListener;
    public String adUnitId;
    /**
     * Units still to try; null until onInitializeSuccess, which loadNextAdapter treats as no units
     * left.
     */
    public List<NetworkUnit> units;
    /**
     * Defaults to FULL and is read each time a unit's BannerAdContext is built, so a change
     * applies to the next unit tried.
     */
    public AdSize2 adSize = AdSize2.FULL;
    public MediationAdapter currentAdapter;

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
    }

    @Override
    public void onInitializeSuccess() {
        UnitGroup unitGroup = MediationManager.instance.findNetworkByName(adUnitId);
        if (unitGroup == null) {
            if (adListener != null)
                adListener.onAdLoadFailed(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
            return;
        }
        if (unitGroup.units.isEmpty()) {
            if (adListener != null)
                adListener.onAdLoadFailed(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
            return;
        }
        Log.w("alex.tn", "[Banner] onInitializeSuccess");
        this.units = new ArrayList<>(unitGroup.units);
        loadNextAdapter();
    }


    @Override
    public void onInitializeFail() {
        Log.w("alex.tn", "[Banner] onInitializeFail");
        if (adListener != null)
            adListener.onAdLoadFailed(new AdError2("onInitializeFail"));
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError2 error) {
        Log.w("MediationAd", "[Banner] Load Ad Fail " + error.message);
        loadNextAdapter();
    }

    @Override
    @NonNull
    public Object onSuccess(@NonNull Object obj) {
        BannerAd bannerAd = (BannerAd) obj;
        Log.w("MediationAd", "[Banner] Load Ad Success!!!");
        View adView = bannerAd.getView();
        // Skips re-adding when the same view is already the only child, so a repeated success for
        // one view does not remove and re-add it; example: children [oldView] with a different
        // adView are cleared, and adView is added centered at wrap-content size.
        boolean needAddAdView = getChildCount() != 1 || getChildAt(0) != adView;
        if (needAddAdView) {
            Log.w("MediationAd", "[Banner] Add new AdView!!!");
            removeAllViews();
            FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(adView, params);
        }
        // Called directly, not posted, so both the view change and this callback run on whatever
        // thread the adapter reported success from.
        if (adListener != null)
            adListener.onAdLoaded();
        return this;
    }

    public final void loadNextAdapter() {
        // The previous unit's adapter is destroyed before the next unit starts; when no load has
        // started yet, currentAdapter is null and this is skipped.
        if (currentAdapter != null)
            currentAdapter.destroy();
        currentAdapter = null;
        // Find MediationAdapter based on network
        if (units != null && !units.isEmpty()) {
            // A unit whose network yields no adapter is skipped by recursion, which ends because
            // each call removes one unit.
            NetworkUnit unit = units.remove(0);
            currentAdapter = unit.network.createAdapter();
            if (currentAdapter == null) {
                Log.w("MediationAd", "[Banner] Not found Adapter for network = " + unit.network.name());
                // Load Adapter tiếp theo nếu lỗi
                loadNextAdapter();
                return;
            }
            Log.w("MediationAd", "[Banner] Start load ad for network = " + unit.network.name());
            // Call an api cua adapter de load ad
            currentAdapter.loadBannerAd(new BannerAdContext(getContext(), unit.unitId, this.adSize), this);
        } else {
            if (adListener != null)
                adListener.onAdLoadFailed(new AdError2("[Banner] Load all AdNetwork but not found Ad."));
        }
    }

    @Override
    public void reportAdClicked() {
        if (adListener != null) adListener.onAdClicked();
    }

    @Override
    public void reportAdImpression() {
        if (adListener != null) adListener.onAdImpression();
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) adListener.onAdClosed();
    }

    @Override
    public void onAdOpened() {
        if (adListener != null) adListener.onAdOpened();
    }

    /**
     * Leaving the app is not reported to adListener.
     */
    @Override
    public void onAdLeftApplication() {

    }
}
