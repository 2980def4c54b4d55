/*
 * Handles the full-screen events of a shown app-open ad for an AppOpenAdManager. When the ad
 * closes or fails to show, it clears the manager's held ad and showing flag, then starts the next
 * load. Clicks and impressions are passed to AdInteractionNotifier with this object as the source.
 */
package app.appopen;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.ads.callbacks.AdInteractionListener;
import app.ads.callbacks.AdInteractionNotifier;
import ad.video.AdError2;

public class FullScreenContentCallback2 implements AdInteractionListener {
    public final AppOpenAdManager manager;
    public final AppOpenListener callback;

    public FullScreenContentCallback2(AppOpenAdManager manager, AppOpenListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdOpened() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    @Override
    public void onAdClosed() {
        // Set the reference to null so isAdAvailable() returns false.
        manager.loadedAd = null;
        // Resetting this lets a later showAdIfAvailable call go ahead instead of returning at
        // once.
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // Throws NullPointerException if no listener was given, and this happens before the next
        // load starts.
        Objects.requireNonNull(callback);
        manager.loadAd();
    }

    @Override
    public void onAdShowFailed(@NonNull AdError2 adError) {
        // Called when fullscreen content failed to show.
        // Set the reference to null so isAdAvailable() returns false.
        manager.loadedAd = null;
        manager.showing = false;
        // adError must not be null here, because its message is read.
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent. " + adError.message);
        Objects.requireNonNull(callback);
        manager.loadAd();
    }

    @Override
    public void onAdClicked() {
        AdInteractionNotifier.notifyAdClicked(this);
    }

    @Override
    public void onAdImpression() {
        AdInteractionNotifier.notifyAdImpression(this);
    }
}
