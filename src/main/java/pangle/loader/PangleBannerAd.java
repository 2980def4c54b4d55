package pangle.loader;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.request.BannerAdContext;
import app.ads.api.BannerAd;

/** A Pangle banner: its load result goes to the banner waterfall, its clicks to the caller. */
public class PangleBannerAd implements PAGBannerAdLoadListener, PAGBannerAdInteractionListener, BannerAd {
    public final BannerAdContext adConfig;
    public final MediationAdLoader<BannerAd, AppLeaveListener> loadCallback;
    public PAGBannerAd ad;
    public AppLeaveListener callback;

    public PangleBannerAd(BannerAdContext adConfig, MediationAdLoader<BannerAd, AppLeaveListener> loadCallback) {
        this.adConfig = adConfig;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(PAGBannerAd ad) {
        this.ad = ad;
        ad.setAdInteractionListener(this);
        callback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onError(int code, String message) {
        loadCallback.onAdFailedToLoad(new AdError2("[" + code + "] " + message));
    }

    @NonNull
    @Override
    public View getView() {
        return ad.getBannerView();
    }

    @Override
    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
