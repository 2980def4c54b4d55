/*
 * Bridges MBridge native ad loading to a mediation loader and binds the loaded campaign into
 * host-supplied views. onAdLoaded keeps the first campaign and passes this adapter to the loader;
 * createView later reads that campaign without a null check, so it must run only after a
 * successful load. Clicks and impressions go to the listener the loader returned. nativeHandler is
 * a public field set outside this class, and createView needs it for view registration.
 */
package app.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;


import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;
import com.garterix.ads.mediation.adapter.ui.AdvertiserView;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;

import app.ads.api.BannerViewFactory;

import ads.request.NativeAdContext;

import ads.views.NativeAdViews;

import java.util.ArrayList;
import java.util.List;

public class NativeAdapter implements BannerViewFactory, NativeListener.NativeAdListener {
    public final NativeAdContext request;
    public final MediationAdLoader<BannerViewFactory, VideoAdListener> callback;

    public MBNativeHandler nativeHandler;
    /**
     * The first campaign from the last successful load; it stays null before that.
     */
    public Campaign campaign;
    public VideoAdListener loadedAd;

    public NativeAdapter(NativeAdContext request, MediationAdLoader<BannerViewFactory, VideoAdListener> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public View createView(NativeAdViews views) {
        Context context = views.root.getContext();

        // Detaches root from any current parent so that the caller can add the returned view
        // elsewhere, because ViewGroup.addView rejects a child that already has a parent.
        if (views.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.root.getParent()).removeView(views.root);
        }

        if (views.iconView != null) {
            // With no icon URL the icon view is hidden rather than shown empty.
            if (TextUtils.isEmpty(campaign.getIconUrl())) {
                views.iconView.setVisibility(View.GONE);
            } else {
                views.iconView.setVisibility(View.VISIBLE);
                views.iconView.setMediaUrl(campaign.getIconUrl());
            }
        }

        // Holds the views registered with the handler: root always, plus the title, body and
        // call-to-action when they are present. The icon and media views are not added.
        ArrayList<View> views1 = new ArrayList<>();
        views1.add(views.root);

        if (views.mediaContainer != null) {
            MBMediaView mediaView = new MBMediaView(context);
            mediaView.setNativeAd(campaign);
            views.mediaContainer.setMediaView(mediaView);
        }

        if (views.titleView != null) {
            views.titleView.setText(campaign.getAppName());
            views1.add(views.titleView);
        }

        if (views.bodyView != null) {
            views.bodyView.setText(campaign.getAppDesc());
            views1.add(views.bodyView);
        }

        if (views.callToActionView != null) {
            views.callToActionView.setText(campaign.getAdCall());
            views1.add(views.callToActionView);
        }

        if (views.advertiserView != null) {
            MBAdChoice view = new MBAdChoice(context);
            view.setCampaign(campaign);
            AdvertiserView advertiserView = views.advertiserView;
            // The AdChoices badge is sized to the width and height the campaign reports. The
            // container is cleared first so that binding the same views twice does not stack two
            // badges.
            ViewGroup.LayoutParams adchoiceLP = new ViewGroup.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
            advertiserView.adChoicesContainer.removeAllViews();
            advertiserView.adChoicesContainer.addView(view, 0, adchoiceLP);
            advertiserView.setSponsoredLabel(null);
        }

        // Registers the root and the collected views for this campaign; a null nativeHandler fails
        // here.
        nativeHandler.registerView(views.root, views1, campaign);
        return views.root;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int i) {
        // A null or empty list is reported as a load failure. For a list of three campaigns, index
        // 0 is kept and the others are dropped; the int argument is ignored.
        if (list != null && list.size() > 0) {
            campaign = list.get(0);
           loadedAd = callback.onSuccess(this);
        } else {
            callback.onAdFailedToLoad(new AdError2("Campaigns is empty."));
        }
    }

    @Override
    public void onAdLoadError(String s) {
       callback.onAdFailedToLoad(new AdError2(s));
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (loadedAd != null) {
            loadedAd.reportAdClicked();
        }
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }

    @Override
    public void onLoggingImpression(int i) {
        // Impressions are forwarded only after a successful load, and the int argument is unused.
        if (loadedAd != null) {
            loadedAd.reportAdImpression();
        }
    }
}
