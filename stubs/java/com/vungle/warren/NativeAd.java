// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
// No ad server is asked: every load reports an error ("No fill") to its callback on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.view.MediaView;

import java.util.List;

public class NativeAd {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError(placementId, new VungleException(VungleException.NO_SERVE)));
    }

    public boolean canPlayAd() {
        return false;
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToActionText() {
        return "";
    }

    public String getAdSponsoredText() {
        return "";
    }

    public void registerViewForInteraction(NativeAdLayout layout, MediaView media, ImageView icon, List<View> clickable) {
    }
}
