package audience;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;
import ads.request.NativeAdContext;
import ads.views.NativeAdViews;
import app.ads.api.BannerViewFactory;

/** A Meta Audience Network native ad: fills the template's views and registers them for clicks. */
public class NativeAdListener implements com.facebook.ads.NativeAdListener, BannerViewFactory {
    public final NativeAdContext adContext;
    public final MediationAdLoader<BannerViewFactory, VideoAdListener> loader;
    public NativeAd ad;
    public VideoAdListener callback;

    public NativeAdListener(NativeAdContext adContext, MediationAdLoader<BannerViewFactory, VideoAdListener> loader) {
        this.adContext = adContext;
        this.loader = loader;
    }

    @Override
    public View createView(NativeAdViews views) {
        if (views.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.root.getParent()).removeView(views.root);
        }
        NativeAdLayout layout = new NativeAdLayout(views.root.getContext());
        layout.addView(views.root);
        List<View> clickable = new ArrayList<>();
        if (views.titleView != null) {
            views.titleView.setText(ad.getAdHeadline());
            clickable.add(views.titleView);
        }
        if (views.bodyView != null) views.bodyView.setText(ad.getAdBodyText());
        if (views.callToActionView != null) {
            views.callToActionView.setText(ad.getAdCallToAction());
            clickable.add(views.callToActionView);
        }
        if (views.advertiserView != null) {
            views.advertiserView.setSponsoredLabel(ad.getSponsoredTranslation());
            views.advertiserView.setAdChoicesView(new AdOptionsView(views.root.getContext(), ad, layout));
        }
        MediaView icon = new MediaView(views.root.getContext());
        if (views.iconView != null) views.iconView.setMediaView(icon);
        MediaView media = new MediaView(views.root.getContext());
        if (views.mediaContainer != null) views.mediaContainer.setMediaView(media);
        ad.registerViewForInteraction(layout, media, icon, clickable);
        return layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback = loader.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loader.onAdFailedToLoad(new AdError2("[" + adError.getErrorCode() + "] : " + adError.getErrorMessage()));
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (callback != null) callback.reportAdImpression();
    }
}
