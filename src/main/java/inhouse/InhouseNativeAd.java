package inhouse;

import android.view.View;

import ads.listener.VideoAdListener;
import ads.views.NativeAdViews;
import app.AppResult;
import app.ads.api.BannerViewFactory;
import bannerviews.AdContentView;
import service.AdError2;

/**
 * A cross-promotion ad in the app's native ad views: title, description, icon, banner image and call to action; a
 * click opens the ad's click URL. Showing it sends the ad's show ping.
 */
public class InhouseNativeAd implements BannerViewFactory {
    public final AppResult ad;
    public VideoAdListener callback;

    public InhouseNativeAd(AppResult ad) {
        this.ad = ad;
    }

    @Override
    public View createView(NativeAdViews views) {
        if (views.titleView != null) views.titleView.setText(ad.title);
        if (views.bodyView != null) views.bodyView.setText(ad.description);
        if (views.iconView != null) views.iconView.setMediaUrl(ad.iconUrl);
        if (views.mediaContainer != null && !ad.bannerUrl.isEmpty()) views.mediaContainer.setMediaUrl(ad.bannerUrl);
        if (views.advertiserView != null) views.advertiserView.setSponsoredLabel("Sponsored");
        View.OnClickListener click = v -> {
            if (callback != null) callback.reportAdClicked();
            AdContentView.openClickUrl(v.getContext(), ad.clickUrl);
        };
        if (views.callToActionView != null) {
            views.callToActionView.setText(ad.callToAction);
            views.callToActionView.setOnClickListener(click);
        }
        views.root.setOnClickListener(click);
        if (callback != null) callback.reportAdImpression();
        AdError2.getInstance().track(ad.showReportUrl);
        return views.root;
    }
}
