/*
 * Binds a loaded AdMob NativeAd to views supplied by the caller. createView wraps the given root
 * layout in a NativeAdView, fills each optional view that is present with the ad's headline, body,
 * icon, media or call to action, registers it with the NativeAdView, and attaches the ad last. The
 * adapter also acts as the ad's mute listener and forwards a mute to the mediation listener as a
 * video mute. createView reads nativeAd, so that field must be set before it is called.
 */
package ads.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.request.NativeAdContext;
import app.ads.api.BannerViewFactory;
import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;
import ads.views.NativeAdViews;

public class AdmobNativeAdapter implements BannerViewFactory, MuteThisAdListener {

    public final NativeAdContext config;

    public final MediationAdLoader<BannerViewFactory, VideoAdListener> resultHandler;

    public VideoAdListener callback;

    public NativeAd nativeAd;

    public AdmobNativeAdapter(NativeAdContext adUnit,
                              MediationAdLoader<BannerViewFactory, VideoAdListener> handler) {
        this.config = adUnit;
        this.resultHandler = handler;
    }

    @Override
    public View createView(NativeAdViews views) {
        Context context = views.root.getContext();
        // detach the root from any previous parent before wrapping it
        if (views.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.root.getParent()).removeView(views.root);
        }
        // The root must be detached first because a view can have only one parent, and addView
        // would otherwise fail.
        NativeAdView adView = new NativeAdView(context);
        adView.addView(views.root);
        // headline
        if (views.titleView != null) {
            views.titleView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(views.titleView);
        }
        // body
        if (views.bodyView != null) {
            views.bodyView.setText(nativeAd.getBody());
            adView.setBodyView(views.bodyView);
        }
        // icon
        if (views.iconView != null) {
            // Without an icon the icon view is hidden and not registered, so the NativeAdView then
            // has no icon view.
            if (nativeAd.getIcon() != null) {
                views.iconView.setVisibility(View.VISIBLE);
                views.iconView.setMediaDrawable(nativeAd.getIcon().getDrawable());
                adView.setIconView(views.iconView);
            } else {
                views.iconView.setVisibility(View.GONE);
            }
        }
        // media
        if (views.mediaContainer != null) {
            // The container is cleared so repeated createView calls don't stack MediaViews; a
            // fresh MediaView is created on each call.
            views.mediaContainer.removeAllViews();
            MediaView mediaView = new MediaView(context);
            views.mediaContainer.addView(mediaView);
            adView.setMediaView(mediaView);
        }
        // call to action
        if (views.callToActionView != null) {
            views.callToActionView.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(views.callToActionView);
        }
        // The mute listener is set and all asset views are registered before setNativeAd, which
        // binds the ad to the views already in place.
        nativeAd.setMuteThisAdListener(this);
        adView.setNativeAd(nativeAd);
        return adView;
    }

    @Override
    public void onAdMuted() {
        if (callback != null) {
            callback.onVideoMute();
        }
    }

}
