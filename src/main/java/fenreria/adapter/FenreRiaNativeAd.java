package fenreria.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.fenreria.sdk.nativead.NativeAdView;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;
import ads.views.NativeAdViews;
import app.ads.api.BannerViewFactory;
import app.nativead.AdImpressionInfo;
import app.nativead.AdRunnable;
import fenreria.tracker.AdFailure;
import nativead.NativeAd;
import tracker.AdWidget;

/**
 * A FenreRia native ad in the native waterfall: once loaded it is handed to the waterfall, a load
 * failure moves the waterfall on. createView puts the ad's title, text, media and call to action
 * into the app's native template, inside a NativeAdView that tracks its impression and clicks.
 */
public class FenreRiaNativeAd implements BannerViewFactory, AdImpressionInfo {
    public final NativeAd ad;
    public final MediationAdLoader<BannerViewFactory, VideoAdListener> loader;
    public VideoAdListener callback;

    public FenreRiaNativeAd(String placementId, MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
        this.ad = new NativeAd(placementId, 0);
        this.loader = loader;
        ad.session.listener = this;
    }

    @Override
    public View createView(NativeAdViews views) {
        if (views.titleView != null) views.titleView.setText(ad.getTitle());
        if (views.bodyView != null) views.bodyView.setText(ad.getBody());
        if (views.callToActionView != null) views.callToActionView.setText(ad.getCallToAction());
        if (views.advertiserView != null) views.advertiserView.setSponsoredLabel("Sponsored");
        NativeAdView adView = new NativeAdView(views.root.getContext());
        if (views.root.getParent() instanceof ViewGroup) ((ViewGroup) views.root.getParent()).removeView(views.root);
        adView.addView(views.root);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(views.root);
        if (views.mediaContainer != null) clickViews.add(views.mediaContainer);
        if (views.callToActionView != null) clickViews.add(views.callToActionView);
        ad.session.nativeAdView = adView;
        adView.post(new AdRunnable(ad.session, adView, views.mediaContainer, clickViews));
        return adView;
    }

    @Override
    public void onStart(AdWidget widget) {
        if (callback == null) callback = loader.onSuccess(this);
    }

    @Override
    public void onComplete(AdWidget widget) {
        if (callback != null) callback.reportAdImpression();
    }

    @Override
    public void onError(AdWidget widget, AdFailure error) {
        if (callback == null) loader.onAdFailedToLoad(new AdError2(error.getMessage()));
    }

    @Override
    public void onStop(AdWidget widget) {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onEvent(AdWidget widget, AdFailure error) {
    }

    @Override
    public void onClose(AdWidget widget) {
    }
}
