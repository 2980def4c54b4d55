package admobmediation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.admob.AdmobBannerAdapter;
import ads.admob.AdmobInterstitialAdapter;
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
 * Google Mobile Ads network: banners through AdView, interstitials through InterstitialAd. Native
 * and app-open ads are not loaded from this network (the base class moves the waterfall on).
 */
public class AdmobAdapter extends MediationAdapter {
    public static int logLevel = 0;

    @Override
    public void initialize2(@NonNull Context context, @NonNull NetworkParams config, @NonNull InitResultListener listener) {
        MobileAds.initialize(context, status -> listener.onInitSucceeded());
    }

    @Override
    public void loadInterstitialAd(@NonNull InterstitialAdContext adContext, @NonNull MediationAdLoader<FullscreenAd, NativeAdListener2> loader) {
        InterstitialAd.load(adContext.context, adContext.adUnitId, new AdRequest.Builder().build(),
                new AdmobInterstitialAdapter(adContext, loader));
    }

    @Override
    public void loadBannerAd(@NonNull BannerAdContext adContext, @NonNull MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        AdmobBannerAdapter banner = new AdmobBannerAdapter(adContext, loader);
        AdView adView = new AdView(adContext.context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adContext.adUnitId);
        adView.setAdListener(banner);
        banner.adView = adView;
        currentAd = banner;
        adView.loadAd(new AdRequest.Builder().build());
    }
}
