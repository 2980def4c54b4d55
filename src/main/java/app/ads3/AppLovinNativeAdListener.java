/*
 * Loads an AppLovin MAX native ad and renders it into the app's own layout. onNativeAdLoaded
 * stores the MaxAd and passes this object to the loader, keeping the returned VideoAdListener for
 * click events. createView later maps the views held in NativeAdViews onto a
 * MaxNativeAdViewBinder. It builds a MaxNativeAdView from that binder and renders the stored ad
 * through nativeAdLoader. nativeAdLoader must therefore be set, and a load must have succeeded,
 * before createView runs.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;

import app.ads.api.BannerViewFactory;

import ad.video.AdError2;

import ads.request.NativeAdContext;

import ads.views.NativeAdViews;

public class AppLovinNativeAdListener extends MaxNativeAdListener implements BannerViewFactory {
    public final AppLovinSdk sdk;
    public final NativeAdContext adFactory;
    public final MediationAdLoader<BannerViewFactory,VideoAdListener> loadCallback;
    /**
     * Set by onNativeAdLoaded and consumed by createView when rendering.
     */
    public MaxAd nativeAd;
    /**
     * Not assigned in this class; createView calls render on it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public VideoAdListener adCallback;

    public AppLovinNativeAdListener(AppLovinSdk sdk, NativeAdContext adFactory, MediationAdLoader<BannerViewFactory,VideoAdListener> loadCallback){
        this.sdk = sdk;
        this.adFactory = adFactory;
        this.loadCallback = loadCallback;
    }


    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
        this.nativeAd = ad;
        this.adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        loadCallback.onAdFailedToLoad(new AdError2("["+error.getCode()+"] : "+error.getMessage()));
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public View createView(NativeAdViews nativeViews) {
        // The root is detached from any current parent first, so it can be placed inside the new
        // MaxNativeAdView without already having a parent.
        if (nativeViews.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeViews.root.getParent()).removeView(nativeViews.root);
        }
        // Each optional view that exists registers its id with the binder; a missing view leaves
        // that slot unbound.
        MaxNativeAdViewBinder.Builder customBinder = new MaxNativeAdViewBinder.Builder(nativeViews.root);
        TextView titleTextView = nativeViews.titleView;
        if (titleTextView != null) {
            customBinder.setTitleTextViewId(titleTextView.getId());
        }

        TextView bodyTextView = nativeViews.bodyView;
        if (bodyTextView != null) {
            customBinder.setBodyTextViewId(bodyTextView.getId());
        }

        MediaView iconView1 = nativeViews.iconView;
        if (iconView1 != null) {
            // The icon id comes from an image view that MediaView creates, not from the MediaView
            // itself.
            customBinder.setIconImageViewId(iconView1.createMediaImageView().getId());
        }

        FrameLayout mediaContainerView = nativeViews.mediaContainer;
        if (mediaContainerView != null) {
            customBinder.setMediaContentViewGroupId(mediaContainerView.getId());
        }

        TextView ctaBtnView = nativeViews.callToActionView;
        if (ctaBtnView != null) {
            customBinder.setCallToActionButtonId(ctaBtnView.getId());
        }

        AdvertiserView advertiserTextView = nativeViews.advertiserView;
        if (advertiserTextView != null) {
            // The advertiser slot binds to the view's sponsored label, which is given the text
            // "Sponsored".
            advertiserTextView.setSponsoredLabel("Sponsored");
            customBinder.setAdvertiserTextViewId(nativeViews.advertiserView.getSponsoredLabel().getId());

            // A fresh FrameLayout with a generated id is attached to the advertiser view and bound
            // as the ad-options container, so the options content has a place only when an
            // advertiser view exists.
            FrameLayout layout = new FrameLayout(nativeViews.root.getContext());
            layout.setId(View.generateViewId());
            nativeViews.advertiserView.setAdChoicesView(layout);
            customBinder.setOptionsContentViewGroupId(layout.getId());
        }
        // The ad view is built from the root's context and rendered with the ad stored at load
        // time; the returned view replaces the root in the caller's hierarchy.
        final MaxNativeAdView adView = new MaxNativeAdView(customBinder.build(), nativeViews.root.getContext());
        this.nativeAdLoader.render(adView, nativeAd);
        return adView;
    }
}
