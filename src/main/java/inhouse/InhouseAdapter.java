package inhouse;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.mediation.MediationAdapter;
import ads.request.BannerAdContext;
import ads.request.InterstitialAdContext;
import app.ads.api.BannerAd;
import app.ads.api.FullscreenAd;
import callbacks.InitResultListener;
import common.NetworkParams;

/**
 * In-house cross-promotion network. Its SDK is not part of this build, so it initialises to a failure and every
 * load reports no fill; the waterfall then moves on to the next unit.
 */
public class InhouseAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        listener.onInitFailed("In-house cross-promotion SDK is not available");
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        loader.setAdListener2(new AdError2("In-house cross-promotion: no fill"));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        loader.setAdListener2(new AdError2("In-house cross-promotion: no fill"));
    }
}
