/*
 * Represents one Vungle banner in the mediation layer and is also the play callback the banner is
 * created with. VungleBannerLoadCallback fills in banner and listener once a load succeeds.
 * getView() then renders the banner, and play events go to the listener that the loader returned.
 * destroy() marks the object so that later errors are ignored, and it tears the banner down if one
 * exists. Both onAdEnd overloads report a close.
 */
package adapter.vungle;

import android.view.View;

import androidx.annotation.NonNull;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;

import app.ads.api.BannerAd;

import ad.video.AdError2;

import ads.request.BannerAdContext;

public class VungleBannerAd implements BannerAd, PlayAdCallback {

    /**
     * Also read by VungleBannerLoadCallback, so a load that finishes after destroy() neither
     * creates a banner nor reports a result.
     */
    public boolean destroyed = false;

    public final BannerAdContext adLoader;
    public final MediationAdLoader<BannerAd, AppLeaveListener> loader;
    /**
     * Set by VungleBannerLoadCallback.onAdLoad; getView() uses it without a null check, so it must
     * only be called after the loader's success callback.
     */
    public VungleBanner banner;
    public AppLeaveListener listener;

    public VungleBannerAd(BannerAdContext adLoader, MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        this.adLoader = adLoader;
        this.loader = loader;
    }

    @Override
    public void destroy() {
        destroyed = true;
        if (banner != null) {
            banner.destroyAd();
        }
    }

    @NonNull
    @Override
    public View getView() {
        // The host manages the banner's lifecycle; render before handing it out.
        banner.disableLifeCycleManagement(true);
        banner.renderAd();
        return banner;
    }

    @Override
    public void onAdClick(String id) {
        if (listener != null) {
            listener.reportAdClicked();
        }
    }

    @Override
    public void creativeId(String id) {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdLeftApplication(String id) {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdStart(String id) {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onError(String id, VungleException e) {
        // Errors reported through the play callback reach the loader as load failures, but only
        // while the ad is not destroyed.
        if (destroyed) {
            return;
        }
        // Message shape: "[LiftoffBannerAd][" then the id, the exception code in brackets, then
        // the localized message.
        AdError2 adError = new AdError2(new StringBuilder().append("[LiftoffBannerAd][").append(id).append("][").append(e.getExceptionCode()).append("]").append(e.getLocalizedMessage()).toString());
        this.loader.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdEnd(String id) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdRewarded(String id) {

    }
}
