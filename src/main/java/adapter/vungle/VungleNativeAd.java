/*
 * Adapts a Vungle native ad to BannerViewFactory and listens for its load result. onNativeAdLoaded
 * accepts only a non-null ad that can play, stores it and registers with the loader. Load errors
 * and play errors are both reported as load failures. createView later binds the stored ad to the
 * app's NativeAdViews: it wraps the root, fills the text views, places a Vungle MediaView and
 * registers the clickable views. Click, impression and leave-app callbacks are not forwarded.
 */
package adapter.vungle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vungle.warren.NativeAd;
import com.vungle.warren.NativeAdLayout;
import com.vungle.warren.NativeAdListener;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.view.MediaView;

import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;

import app.ads.api.BannerViewFactory;

import ad.video.AdError2;

import ads.request.NativeAdContext;

import ads.views.NativeAdViews;

import java.util.ArrayList;
import java.util.List;

public class VungleNativeAd implements BannerViewFactory, NativeAdListener {

    public final NativeAdContext config;
    public final MediationAdLoader<BannerViewFactory, VideoAdListener> loader;
    /**
     * Set only after the canPlayAd check passes; createView dereferences it, so it must not run
     * before the loader's success callback.
     */
    public NativeAd nativeAd;
    public VideoAdListener listener;

    public VungleNativeAd(NativeAdContext config, MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
        this.config = config;
        this.loader = loader;
    }

    @Override
    public View createView(NativeAdViews nativeAdViews) {
        final Context context = nativeAdViews.root.getContext();
        // The root is detached first because a View can have only one parent, and addView throws
        // if it still has one.
        if (nativeAdViews.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAdViews.root.getParent()).removeView(nativeAdViews.root);
        }
        NativeAdLayout adView = new NativeAdLayout(context);
        adView.addView(nativeAdViews.root);

        // Only the title, body and call-to-action views that exist are added; the list may stay
        // empty.
        List<View> clickableViews = new ArrayList<>();

        if (nativeAdViews.titleView != null) {
            nativeAdViews.titleView.setText(this.nativeAd.getAdTitle());
            clickableViews.add(nativeAdViews.titleView);
        }

        if (nativeAdViews.bodyView != null) {
            nativeAdViews.bodyView.setText(this.nativeAd.getAdBodyText());
            clickableViews.add(nativeAdViews.bodyView);
        }
        // One MediaView is made per call and goes into the media container when there is one,
        // otherwise into the icon container.
        MediaView mediaView = new MediaView(context);
        ImageView imageView = null;
        if (nativeAdViews.mediaContainer != null) {
            nativeAdViews.mediaContainer.removeAllViews();
            nativeAdViews.mediaContainer.setMediaView(mediaView);
            // With a media container present, the icon container only supplies the icon image
            // view; in the icon-only case no icon image is passed to registration.
            com.garterix.ads.mediation.adapter.ui.MediaView preview = nativeAdViews.iconView;
            if (preview != null) {
                imageView = preview.createMediaImageView();
            }
        } else if (nativeAdViews.iconView != null) {
            nativeAdViews.iconView.removeAllViews();
            nativeAdViews.iconView.setMediaView(mediaView);
        }
        if (nativeAdViews.callToActionView != null) {
            // The call-to-action view stays in the clickable list even when hidden, and INVISIBLE
            // keeps its space in the layout.
            nativeAdViews.callToActionView.setVisibility(this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdViews.callToActionView.setText(this.nativeAd.getAdCallToActionText());
            clickableViews.add(nativeAdViews.callToActionView);
        }
        // The label is set only for non-empty sponsored text; otherwise the view keeps whatever it
        // already shows.
        if (nativeAdViews.advertiserView != null && !TextUtils.isEmpty(nativeAd.getAdSponsoredText())) {
            nativeAdViews.advertiserView.setSponsoredLabel(nativeAd.getAdSponsoredText());
        }

        // The returned NativeAdLayout, which now holds the root, is the view to attach, not
        // nativeAdViews.root itself.
        this.nativeAd.registerViewForInteraction(adView, mediaView, imageView, clickableViews);
        return adView;
    }

    @Override
    public void creativeId(String id) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdImpression(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onAdLoadError(String id, VungleException e) {
        AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffNativeAd][")
                .append(e.getExceptionCode()).append("] : ").append(e.getLocalizedMessage()).toString());
        this.loader.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdPlayError(String id, VungleException e) {
        AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffNativeAd][")
                .append(e.getExceptionCode()).append("] : ").append(e.getLocalizedMessage()).toString());
        this.loader.onAdFailedToLoad(adError);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A null ad and one that can't play are both treated as a failed load, so nativeAd is only
        // ever assigned a playable ad.
        if (nativeAd == null || !nativeAd.canPlayAd()) {
            this.loader.onAdFailedToLoad(new AdError2("[LiftoffNativeAd] onNativeAdLoaded but native == null or can't play."));
            return;
        }
        this.nativeAd = nativeAd;
        this.listener = this.loader.onSuccess(this);
    }

}
