package pangle.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.VideoAdListener;
import ads.request.NativeAdContext;
import ads.views.NativeAdViews;
import app.ads.api.BannerViewFactory;

/** A Pangle native ad: fills the template's texts and registers it for clicks. */
public class PangleNativeAd implements PAGNativeAdLoadListener, BannerViewFactory {
    public final NativeAdContext adConfig;
    public final MediationAdLoader<BannerViewFactory, VideoAdListener> loadCallback;
    public PAGNativeAd ad;
    public VideoAdListener callback;

    public PangleNativeAd(NativeAdContext adConfig, MediationAdLoader<BannerViewFactory, VideoAdListener> loadCallback) {
        this.adConfig = adConfig;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        this.ad = ad;
        callback = loadCallback.onSuccess(this);
    }

    @Override
    public void onError(int code, String message) {
        loadCallback.onAdFailedToLoad(new AdError2("[" + code + "] " + message));
    }

    @Override
    public View createView(NativeAdViews views) {
        if (views.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.root.getParent()).removeView(views.root);
        }
        FrameLayout container = new FrameLayout(views.root.getContext());
        container.addView(views.root);
        PAGNativeAdData data = ad.getNativeAdData();
        List<View> clickViews = new ArrayList<>();
        if (views.titleView != null) {
            views.titleView.setText(data.getTitle());
            clickViews.add(views.titleView);
        }
        if (views.bodyView != null) views.bodyView.setText(data.getDescription());
        if (views.callToActionView != null) {
            views.callToActionView.setText(data.getButtonText());
            clickViews.add(views.callToActionView);
        }
        ad.registerViewForInteraction(container, clickViews);
        return container;
    }
}
