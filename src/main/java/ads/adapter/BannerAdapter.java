package ads.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.sponsor.SponsorLoader;
import ads.mediation2.AppWallAdForwarder;
import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.AdInteractionNotifier;
import app.ads.callbacks.InterstitialLoadListener;
import app.mediation.MediationManager;
import ad.video.AdError2;

/**
 * Loads an app-wall ad in attachContext and shows it on success. callback must be a
 * SponsorLoader, since every failure path casts to it.
 */
public class BannerAdapter extends AdapterBase implements InterstitialLoadListener, AdInteractionListener {
    public String placementId;

    public BannerAdapter(String adUnitId, AdapterCallback callback) {
        super(adUnitId, callback);
    }

    @Override
    public void onAdLoadFailed(@NonNull AdError2 adError) {
        ((SponsorLoader) callback).onLoadFailed((String) adError.message);
    }

    @Override
    public void onAdShowFailed(@NonNull AdError2 adError) {
        ((SponsorLoader) callback).onLoadFailed((String) adError.message);
    }

    @Override
    public void onAdClosed() {
        AdInteractionNotifier.notifyAdClosed(this);
    }

    @Override
    public void onAdClicked() {
        AdInteractionNotifier.notifyAdClicked(this);
    }

    @Override
    public void onAdOpened() {
        ((SponsorLoader) this.callback).dismissDialog();
    }

    @Override
    public void onAdImpression() {
        AdInteractionNotifier.notifyAdImpression(this);
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        AppWallAdForwarder.AppWallAdLoader loader = new AppWallAdForwarder.AppWallAdLoader(context, adUnitId, this);
        // An empty ad unit id is reported as an error instead of being registered. The loader's
        // callback is this adapter, as passed above, so the message reaches our own
        // SponsorLoader.
        if (TextUtils.isEmpty(loader.adUnitId)) {
            InterstitialLoadListener listener = loader.callback;
            if (listener != null) {
                ((SponsorLoader) ((BannerAdapter) listener).callback).onLoadFailed("Please set adUnitId");
            }
        } else {
            MediationManager.instance.addInitListener(loader);
        }
    }

    @Override
    public void onAdLoaded(@NonNull Object trigger) {
        var adForwarder = ((AppWallAdForwarder) trigger);
        Context context = this.context.get();
        // The context may have been collected since attachContext. In that case the flow advances
        // using the callback's own context and this ad is not shown.
        if (context == null) {
            SponsorLoader triggerCallback = (SponsorLoader) callback;
            triggerCallback.advance(triggerCallback.contextRef.get());
            return;
        }

        // Set before showAd so that show, click and close events reach this adapter.
        adForwarder.listener = this;
        // placementId is a public field; whatever the caller set before the load is passed through
        // unchanged.
        adForwarder.ad.loadAd(placementId);
        adForwarder.ad.showAd(context);
    }
}
