/*
 * Forwards each InterstitialAd2 call unchanged to an InterstitialAdController it creates for the
 * given ad ID, so callers see only the interface.
 */
package ads.interstitial2;

import java.util.HashMap;
import java.util.Map;

import adapter.InterstitialListener;

/**
 * 插屏广告代理类，将调用转发给插屏广告Controller
 */
public class InterstitialAdProxy implements InterstitialAd2 {

    public final InterstitialAd2 delegate;

    /**
     * Static map of proxies keyed by string, shared by all instances; HashMap has no
     * synchronization of its own.
     */
    public static final Map<String, InterstitialAdProxy> instances = new HashMap<>();

    public InterstitialAdProxy(String adId) {
        this.delegate = new InterstitialAdController(adId);
    }


    @Override
    public void setListener(InterstitialListener listener) {
        delegate.setListener(listener);
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void loadAd() {
             delegate.loadAd();
    }
      @Override
    public void show() {
        delegate.show();
    }
}
