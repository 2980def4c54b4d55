package mintegralads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.request.InterstitialAdContext;
import app.ads.api.FullscreenAd;

/** A Mintegral interstitial: its load result goes to the waterfall, its show events to the caller. */
public class InterstitialAdapter implements FullscreenAd, NewInterstitialListener {
    public final InterstitialAdContext request;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> callback;
    public MBNewInterstitialHandler interstitialHandler;
    public NativeAdListener2 loadedAd;

    public InterstitialAdapter(InterstitialAdContext request, MediationAdLoader<FullscreenAd, NativeAdListener2> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void showAd(@NonNull Context context) {
        interstitialHandler.show();
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {
        loadedAd = callback.onSuccess(this);
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String message) {
        callback.onAdFailedToLoad(new AdError2(message));
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        if (loadedAd != null) {
            loadedAd.onAdOpened();
            loadedAd.reportAdImpression();
        }
    }

    @Override
    public void onAdClose(MBridgeIds ids) {
        if (loadedAd != null) loadedAd.onAdClosed();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String message) {
        if (loadedAd != null) loadedAd.onAdFailedToShow(new AdError2(message));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        if (loadedAd != null) loadedAd.reportAdClicked();
    }
}
