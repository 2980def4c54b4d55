/*
 * Adapts an AdColony banner view to the mediation BannerAd contract, and also serves as the
 * AdColony view listener, so load results and user events arrive here. A fill stores the view and
 * hands this object to the loader. The loader's onSuccess returns the listener that later click,
 * open, close and leave-app callbacks are sent to. A no-fill is reported as a load error, and the
 * destroyed flag lets load results that come after teardown be dropped.
 */
package adapter.adcolony;

import android.view.View;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;

import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;

import app.ads.api.BannerAd;

import ad.video.AdError2;

import ads.request.BannerAdContext;

public class AdColonyBannerAd extends AdColonyAdViewListener implements BannerAd {

    /**
     * Set only by destroy() and never cleared; both load callbacks check it.
     */
    public boolean destroyed = false;

    public final BannerAdContext adLoader;
    public final MediationAdLoader<BannerAd, AppLeaveListener> loader;
    public AppLeaveListener listener;

    /**
     * Null until a fill arrives, so getView() returns null before then and destroy() skips the SDK
     * call.
     */
    public AdColonyAdView adView;

    public AdColonyBannerAd(BannerAdContext adLoader, MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        this.adLoader = adLoader;
        this.loader = loader;
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        if (adView != null) {
            adView.destroy();
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this.adView;
    }

    @Override
    public void onClicked(AdColonyAdView ad) {
        // The listener is assigned only when onRequestFilled gets it back from loader.onSuccess,
        // so events before that are ignored.
        if (listener != null) {
            listener.reportAdClicked();
        }
    }

    @Override
    public void onClosed(AdColonyAdView ad) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onLeftApplication(AdColonyAdView ad) {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onOpened(AdColonyAdView ad) {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onRequestFilled(AdColonyAdView ad) {
        // A late fill after destroy() is destroyed at once, which leaves adView unset and the
        // loader unnotified.
        if (destroyed) {
            if (ad != null) {
                ad.destroy();
            }
            return;
        }
        // Stored before onSuccess so that a getView() made during that call already returns the
        // view.
        this.adView = ad;
        this.listener = loader.onSuccess(this);
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        if (destroyed) {
            return;
        }
        loader.onAdFailedToLoad(new AdError2(new StringBuilder().append("[AdColonyBannerAd] onRequestNotFilled ").append(zone.getZoneID()).toString()));
    }


}
