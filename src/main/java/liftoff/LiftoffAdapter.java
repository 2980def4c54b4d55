package liftoff;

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
 * Liftoff (Vungle) network. Its SDK is not part of this build, so it initialises to a failure and every
 * load reports no fill; the waterfall then moves on to the next unit.
 */
public class LiftoffAdapter extends MediationAdapter {
    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        listener.onInitFailed("Liftoff (Vungle) SDK is not available");
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        loader.setAdListener2(new AdError2("Liftoff (Vungle): no fill"));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        loader.setAdListener2(new AdError2("Liftoff (Vungle): no fill"));
    }
}
