package inhouse;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import ad.video.AdError2;
import adresult.AdResultHandler;
import ads.events.AdClickListener;
import ads.host.AdRegistry;
import ads.listener.AdCompletionListener;
import ads.listener.BannerAdListener2;
import ads.listener.MediationAdLoader;
import app.AppResult;
import app.ads.api.InterstitialAdListenerAd;
import app.wall.AppWallData;
import com.garterix.inhouse.activity.InHouseAdActivity;
import wallapi.AppWallLoader;

/**
 * A cross-promotion app wall: the apps the cross-promotion server answered for the unit, shown as
 * one in-house ad session (InHouseAdActivity, the mixed app-wall page). Its events go to the
 * waterfall's callback.
 */
public class InhouseAppWall implements AppWallLoader, AdResultHandler, InterstitialAdListenerAd,
        AdClickListener, AdCompletionListener {
    /** Session ids start at 1; InHouseAdActivity takes 0 for a missing one. */
    public static int lastSessionId;

    public final MediationAdLoader<InterstitialAdListenerAd, BannerAdListener2> loader;
    public BannerAdListener2 callback;
    public List<AppResult> ads;

    public InhouseAppWall(MediationAdLoader<InterstitialAdListenerAd, BannerAdListener2> loader) {
        this.loader = loader;
    }

    @Override
    public void showData(AppWallData data) {
        if (data.ads == null || data.ads.isEmpty()) {
            showError("Ad Data is empty!");
            return;
        }
        ads = data.ads;
        callback = loader.onSuccess(this);
    }

    @Override
    public void showError(String message) {
        loader.onAdFailedToLoad(new AdError2(message));
    }

    @Override
    public void loadAd(@NonNull String unitId) {
        // The apps were fetched with the unit before this ad reached the waterfall.
    }

    @Override
    public void showAd(@NonNull Context context) {
        startSession(context, this, 6, ads, "GENERAL");
    }

    /** Registers the ad's session under a new id and opens InHouseAdActivity on it. */
    public static <A extends AdClickListener & AdCompletionListener> void startSession(
            Context context, A ad, int adsType, List<AppResult> ads, String viewType) {
        int sessionId = ++lastSessionId;
        AdRegistry registry = AdRegistry.getInstance();
        registry.registerCallback(sessionId, ad);
        registry.listeners.put(sessionId, ad);
        registry.sessions.put(sessionId, ad);
        InHouseAdActivity.startAdActivity((Activity) context, adsType, sessionId, ads, viewType, null);
    }

    @Override
    public void onAdImpression() {
        if (callback == null) return;
        callback.onAdOpened();
        callback.reportAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) callback.onAdClosed();
    }

    @Override
    public void onFailed(String message) {
        if (callback != null) callback.setBannerListener(new AdError2(message));
    }

    @Override
    public void onComplete() {
    }
}
