/*
 * Fills an ExitDialog's ad slot from a native ad load callback. On success it inflates the native
 * exit-dialog layout and collects its headline, body, icon, media, button and sponsor views into a
 * NativeAdViews bundle. The loaded ad then builds its view from that bundle, and the view replaces
 * whatever is in the dialog's ad container before the ad area is revealed. On failure it only
 * hides the ad area through ExitDialog.setAdVisible.
 */
package app.calronia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

import app.ads.api.BannerViewFactory;
import app.ads.callbacks.NativeLoadListener;
import ad.video.AdError2;
import ads.views.NativeAdViews;

public class DialogAdListener implements NativeLoadListener {
    public final ExitDialog dialog;

    public DialogAdListener(ExitDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onAdLoadFailed(@NonNull AdError2 adError) {
        ExitDialog.setAdVisible(dialog,false);
    }

    @Override
    public void onAdLoaded(@NonNull Object adView) {
        // The loaded object must be a BannerViewFactory, because any other type makes this cast
        // throw ClassCastException.
        BannerViewFactory nativeAdView =  (BannerViewFactory) adView;
        // The layout is inflated with a null parent because it is handed to the ad's createView
        // rather than attached directly.
        View dialogAdLayout = LayoutInflater.from(dialog.context).inflate(R.layout.native_dialog_exit, null);
        TextView headline = dialogAdLayout.findViewById(R.id.native_headline);
        TextView body = dialogAdLayout.findViewById(R.id.native_body);
        MediaView icon = dialogAdLayout.findViewById(R.id.native_icon);
        MediaView media = dialogAdLayout.findViewById(R.id.native_media_container);
        Button callToAction = dialogAdLayout.findViewById(R.id.native_call_to_action);
        AdvertiserView sponsoredLayout = dialogAdLayout.findViewById(R.id.native_sponsored_layout);
        NativeAdViews nativeAdViews = new NativeAdViews(dialogAdLayout,headline, body, icon, media, callToAction, sponsoredLayout);
        // Clearing the container first keeps a single ad view in it if another load succeeds
        // later.
        dialog.adContainer.removeAllViews();
        dialog.adContainer.addView(nativeAdView.createView(nativeAdViews));
        ExitDialog.setAdVisible(dialog,true);
    }

}
