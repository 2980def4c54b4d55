// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: a load answers this ad, titled with the placement id, on the main thread (an error,
// "No fill", while standin.StandIns.noFill is set); registering its views reports the impression and their clicks.
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.view.MediaView;

import java.util.List;

import standin.StandIns;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(NativeAdListener listener) {
        this.listener = listener;
        StandIns.answer(() -> {
            loaded = true;
            listener.onNativeAdLoaded(this);
        }, () -> listener.onAdLoadError(placementId, new VungleException(VungleException.NO_SERVE)));
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public String getAdTitle() {
        return placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToActionText() {
        return "Open";
    }

    public String getAdSponsoredText() {
        return "";
    }

    public void registerViewForInteraction(NativeAdLayout layout, MediaView media, ImageView icon, List<View> clickable) {
        listener.onAdImpression(placementId);
        for (View v : clickable) v.setOnClickListener(clicked -> listener.onAdClick(placementId));
    }
}
