/*
 * Loads an interstitial through InterstitialAdForwarder and shows it once it has loaded.
 * attachContext stores the Context and starts the load, onAdLoaded shows the ad, and later show
 * events come back to this adapter. Load failures, show failures and the opened event go to the
 * callback cast to SponsorLoader, so callback must be one. Close, click and impression go to
 * AdInteractionNotifier.
 */
package ads.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.sponsor.SponsorLoader;
import ads.mediation2.InterstitialAdForwarder;
import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.AdInteractionNotifier;
import app.ads.callbacks.RewardedLoadListener;
import ad.video.AdError2;

public class InterstitialAdapter extends AdapterBase implements RewardedLoadListener, AdInteractionListener {

    public InterstitialAdapter(String adUnitId, AdapterCallback callback) {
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
        // A click goes to the notifier as a click, while onAdOpened only dismisses the trigger
        // dialog.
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
    public void onAdLoaded(@NonNull Object trigger) {
        var adForwarder = ((InterstitialAdForwarder) trigger);
        // The Context is held weakly; if it has been collected, the loaded ad is not shown and the
        // SponsorLoader advances with its own stored Context instead.
        Context context = this.context.get();
        if (context == null) {
            SponsorLoader triggerCallback = (SponsorLoader) callback;
            triggerCallback.advance(triggerCallback.contextRef.get());
            return;
        }
        // Set before showAd so that show, click and close events reach this adapter.
        adForwarder.listener = this;
        adForwarder.ad.showAd(context);
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        InterstitialAdForwarder.load(context, adUnitId, this);
    }
}
