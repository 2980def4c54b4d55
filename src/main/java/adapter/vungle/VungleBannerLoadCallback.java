/*
 * Handles the result of a Vungle banner load and completes the matching VungleBannerAd. On a load
 * it checks that the placement can play at the configured size. If so, it creates the banner with
 * the ad as its play callback and registers with the loader. Otherwise, and on load errors, it
 * reports a failure, and both paths return early once the ad is destroyed.
 */
package adapter.vungle;

import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import ad.video.AdError2;

public class VungleBannerLoadCallback implements LoadAdCallback {
    public final VungleBannerAd bannerAd;
    public final BannerAdConfig adConfig;

    public VungleBannerLoadCallback(VungleBannerAd adapter, BannerAdConfig adConfig) {
        this.bannerAd = adapter;
        this.adConfig = adConfig;
    }

    @Override
    public void onAdLoad(String s) {
        final VungleBannerAd ad = this.bannerAd;
        BannerAdConfig adConfig = this.adConfig;
        if (ad.destroyed) {
            return;
        }
        // The readiness check uses the same config size that the banner will be created with.
        boolean canPlay = Banners.canPlayAd(s, adConfig.getAdSize());
        if (canPlay) {
            ad.banner = Banners.getBanner(s, adConfig, ad);
            ad.listener = ad.loader.onSuccess(ad);
        } else {
            AdError2 adError = new AdError2("[LiftoffBannerAd] Banners can't PlayAd with id : " + s);
            ad.loader.onAdFailedToLoad(adError);
        }
    }

    @Override
    public void onError(String s, VungleException vungleException) {
        final VungleBannerAd adapter = this.bannerAd;
        if (adapter.destroyed) {
            return;
        }
        AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffBannerAd][").append(s).append("][").append(vungleException.getExceptionCode()).append("]").append(vungleException.getLocalizedMessage()).toString());
        adapter.loader.onAdFailedToLoad(adError);
    }
}
