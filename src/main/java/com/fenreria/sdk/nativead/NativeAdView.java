package com.fenreria.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garterix.ads.mediation.adapter.ui.MediaView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.AdObject;
import app.ads.AdvertData;
import app.nativead.AdVideoView;
import app.nativead.ImpressionView;
import app.nativead.LoadedAdInfo;
import app.nativead.NativeAdLoader;
import fenreria.tracker.MarketLauncher;
import fenreria.tracker.TrackerManager;

/**
 * The in-house SDK's native ad container. Once a loaded ad is registered (l), it shows the ad's
 * media, fires each impression tracker when the view has been visible long and far enough
 * (imp_min_time ms, imp_min_rate of its height), then tells the listener onComplete; a tap on a
 * clickable view fires the click trackers, opens the landing page and tells the listener onStop.
 */
public class NativeAdView extends ImpressionView implements View.OnClickListener {
    public MediaView mediaView;
    public List<View> clickableViews;
    public NativeAdLoader loader;
    public AdvertData registeredAd;
    /**
     * Impression trackers already fired for the registered ad.
     */
    public final Set<AdvertData.ImpTracker> firedTrackers = new HashSet<>();
    public boolean impressionComplete;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setClickableViews(List<View> views) {
        this.clickableViews = views;
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Registers the loader's current ad with this view. A new ad starts its impression afresh;
     * registering the same ad again changes nothing.
     */
    public void l(NativeAdLoader loader) {
        AdvertData ad = adData(loader);
        if (ad == registeredAd) {
            return;
        }
        this.loader = loader;
        registeredAd = ad;
        firedTrackers.clear();
        impressionComplete = false;
        LoadedAdInfo info = loader.loadedAd.viewState;
        String url = null;
        // A video plays in the player, from the ad cache or, not cached yet, once the player's own
        // download (joining the loader's prefetch) is done; images show the first one.
        if (info.mediaAsset != null) {
            if (mediaView != null) {
                AdVideoView player = new AdVideoView(getContext(), info.mediaAsset, loader.getImageAsset(), ad.adObject.getLink(), info.mediaAsset.getUrl());
                player.clickListener = this;
                mediaView.setMediaView(player);
            }
        } else if (info.imageAsset != null && info.imageAsset.getImages() != null && info.imageAsset.getImages().length > 0) {
            url = info.imageAsset.getImages()[0].getUrl();
        }
        if (mediaView != null && !TextUtils.isEmpty(url)) {
            mediaView.setMediaUrl(url);
        }
        checkVisibility();
    }

    public static AdvertData adData(NativeAdLoader loader) {
        return loader == null || loader.loadedAd == null ? null : loader.loadedAd.adData;
    }

    @Override
    public void onImpression(float ratio, long duration) {
        AdvertData ad = adData(loader);
        if (ad == null || !loader.registered || impressionComplete) {
            return;
        }
        AdvertData.ImpTracker[] trackers = ad.impTrackers == null ? new AdvertData.ImpTracker[0] : ad.impTrackers;
        for (AdvertData.ImpTracker tracker : trackers) {
            if (!firedTrackers.contains(tracker) && ratio >= tracker.getImpMinRate() && duration >= tracker.getImpMinTime()) {
                firedTrackers.add(tracker);
                TrackerManager.getInstance().sendTrackers(tracker.getUrls());
            }
        }
        if (firedTrackers.size() == trackers.length) {
            impressionComplete = true;
            if (loader.listener != null) {
                loader.listener.onComplete(loader);
            }
        }
    }

    @Override
    public void onClick(View view) {
        AdvertData ad = adData(loader);
        if (ad == null || !loader.registered) {
            return;
        }
        if (ad.clickTrackers != null) {
            TrackerManager.getInstance().sendTrackers(ad.clickTrackers);
        }
        AdObject.Link link = ad.adObject.getLink();
        if (link != null && !TextUtils.isEmpty(link.getUrl())) {
            MarketLauncher.launch(getContext(), link.getUrl(), true, false);
        }
        if (loader.listener != null) {
            loader.listener.onStop(loader);
        }
    }
}
