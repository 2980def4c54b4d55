/*
 * Bridges MBridge banner callbacks to a mediation loader: a successful load hands this adapter to
 * the loader, and the listener it returns then receives the impression, click, leave-app and close
 * events. Load failures are forwarded as AdError2 carrying the SDK message. The banner view and
 * the container are public fields assigned outside this class.
 */
package app.ads.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import ads.listener.AppLeaveListener;
import ad.video.AdError2;
import ads.listener.MediationAdLoader;

import app.ads.api.BannerAd;

import ads.request.BannerAdContext;

public class BannerAdapter implements BannerAd, BannerAdListener {
    /**
     * Receives the load result; its onSuccess return value becomes loadedAd.
     */
    public final MediationAdLoader<BannerAd, AppLeaveListener> callback;
    public final BannerAdContext request;

    public MBBannerView bannerView;
    /**
     * Null until onLoadSuccessed, so every event callback checks it and drops events that arrive
     * before a successful load.
     */
    public AppLeaveListener loadedAd;
    public FrameLayout container;

    public BannerAdapter(BannerAdContext request, MediationAdLoader<BannerAd, AppLeaveListener> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void destroy() {
        // Does nothing if bannerView was never assigned; the listener is cleared before release so
        // that later SDK callbacks no longer reach this adapter.
        if (bannerView != null) {
            bannerView.setBannerAdListener(null);
            bannerView.release();
        }
    }

    @NonNull
    @Override
    public View getView() {
        // Returns the container exactly as assigned from outside, because this class never sets
        // it.
        return container;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        loadedAd = callback.onSuccess(this);
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
       callback.onAdFailedToLoad(new AdError2(s));
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        if (loadedAd != null) {
            // The one SDK impression event is reported as both opened and impression, in that
            // order.
            loadedAd.onAdOpened();
            loadedAd.reportAdImpression();
        }
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        if (loadedAd != null) {
            loadedAd.reportAdClicked();
        }
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
        if (loadedAd != null) {
            loadedAd.onAdLeftApplication();
        }
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {

    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {
        if (loadedAd != null) {
            loadedAd.onAdClosed();
        }
    }
}
