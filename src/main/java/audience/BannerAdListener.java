package audience;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import ad.video.AdError2;
import ads.listener.AppLeaveListener;
import ads.listener.MediationAdLoader;
import ads.request.BannerAdContext;
import app.ads.api.BannerAd;

/** A Meta Audience Network banner: its load result goes to the waterfall, its events to the banner. */
public class BannerAdListener implements AdListener, BannerAd {
    public final BannerAdContext request;
    public final MediationAdLoader<BannerAd, AppLeaveListener> loader;
    public AdView ad;
    public AppLeaveListener callback;

    public BannerAdListener(BannerAdContext request, MediationAdLoader<BannerAd, AppLeaveListener> loader) {
        this.request = request;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback = loader.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loader.onAdFailedToLoad(new AdError2("[" + adError.getErrorCode() + "] : " + adError.getErrorMessage()));
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (callback != null) {
            callback.reportAdClicked();
            callback.onAdLeftApplication();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (callback != null) callback.reportAdImpression();
    }

    @NonNull
    @Override
    public View getView() {
        return ad;
    }

    @Override
    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
