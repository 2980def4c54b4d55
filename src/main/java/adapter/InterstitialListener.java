package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.interstitial2.InterstitialAdProxy;
import ads.listener.MediationAdLoader;
import ads.listener.NativeAdListener2;
import ads.request.InterstitialAdContext;
import app.ads.api.FullscreenAd;

/**
 * The FenreRia interstitial as the waterfall sees it: the SDK controller reports its load result
 * to callback, and once loaded, its show events to nativeListener (the callback's answer).
 */
public class InterstitialListener implements FullscreenAd {
    public final InterstitialAdContext request;
    public final MediationAdLoader<FullscreenAd, NativeAdListener2> callback;
    public NativeAdListener2 nativeListener;
    public InterstitialAdProxy proxy;

    public InterstitialListener(InterstitialAdContext request, MediationAdLoader<FullscreenAd, NativeAdListener2> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void showAd(@NonNull Context context) {
        proxy.show();
    }
}
