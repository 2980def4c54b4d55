package inhouse;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;

import ad.video.AdError2;
import adcallbacks.InterstitialLoadListener;
import ads.events.AdClickListener;
import ads.listener.AdCompletionListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import app.ads.api.FullscreenAd;
import app.interstitial.InterstitialAdHolder;

/**
 * A cross-promotion interstitial: the first app the cross-promotion server answered for the unit,
 * shown full screen as one in-house ad session (InHouseAdActivity); with screenshots it takes the
 * big-image layout, else the text one. Its events go to the waterfall's callback.
 */
public class InhouseInterstitial implements InterstitialLoadListener, FullscreenAd, AdClickListener, AdCompletionListener {
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> loader;
    public NativeAdListener2 callback;
    public InterstitialAdHolder holder;

    public InhouseInterstitial(MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded(InterstitialAdHolder holder) {
        this.holder = holder;
        holder.ad = this;
        callback = loader.onSuccess(this);
    }

    @Override
    public void onLoadFailed(String message) {
        loader.onAdFailedToLoad(new AdError2(message));
    }

    @Override
    public void showAd(@NonNull Context context) {
        String format = holder.adData.imageUrls.isEmpty() ? "TEXT_ONLY" : "BIG_IMAGE";
        InhouseAppWall.startSession(context, this, 3, Collections.singletonList(holder.adData), format);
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
        if (callback != null) callback.onAdFailedToShow(new AdError2(message));
    }

    @Override
    public void onComplete() {
    }
}
