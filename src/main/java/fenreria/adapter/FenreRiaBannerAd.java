package fenreria.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads2.AutoRefreshBannerAd;
import app.ads.api.BannerAd;
import fenreria.tracker.AdFailure;
import fenreria.tracker.Callback;
import tracker.AdWidget;

/**
 * A FenreRia banner or MREC (ads2/AutoRefreshBannerAd) in the banner waterfall: its first loaded ad
 * hands the banner to the waterfall, a first load failure moves the waterfall on; impressions and
 * clicks (onComplete / onStop) are reported to the waterfall's callback. Refreshes swap the
 * banner's content.
 */
public class FenreRiaBannerAd implements BannerAd, Callback {
    public final AutoRefreshBannerAd banner;
    public final MediationAdLoader<BannerAd, AppLeaveListener> loader;
    public AppLeaveListener callback;

    public FenreRiaBannerAd(AutoRefreshBannerAd banner, MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        this.banner = banner;
        this.loader = loader;
    }

    @Override
    public void onStart(AdWidget ad) {
        if (callback == null) callback = loader.onSuccess(this);
    }

    @Override
    public void onComplete(AdWidget ad) {
        if (callback != null) callback.reportAdImpression();
    }

    @Override
    public void onError(AdWidget ad, AdFailure error) {
        if (callback == null) loader.onAdFailedToLoad(new AdError2(error.getMessage()));
    }

    @Override
    public void onStop(AdWidget ad) {
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public void onEvent(AdWidget ad, AdFailure error) {
    }

    @Override
    public void destroy() {
        banner.setAutoRefresh(false);
    }

    @NonNull
    @Override
    public View getView() {
        return banner;
    }
}
