package ads.interstitial2;

import ad.video.AdDataItem;
import ad.video.AdHolder;
import ad.video.AdParser;
import app.ads.AdvertData;
import io.reactivex.disposables.Disposable;
import app.ads.InterstitialAdObject;

public class AdFormatParser implements AdParser {

    /**
     * Video takes priority over images. Returns null when the object is not an
     * InterstitialAdObject or has neither video nor images.
     */
    public static AdDataItem parseAd(AdvertData adDataItem) {
        if (adDataItem.adObject instanceof InterstitialAdObject) {
            InterstitialAdObject adObject = (InterstitialAdObject) adDataItem.adObject;
            if (adObject.getVideo() != null) {
                return new AdDataItem(adDataItem, adObject.getVideo());
            } else if (adObject.getImages() != null) {
                return new AdDataItem(adDataItem, adObject.getImages());
            }
        }
        return null;
    }

    public static class NativeAdHolder implements AdHolder {

        public final Disposable ad;

        public NativeAdHolder(Disposable advertData) {
            this.ad = advertData;
        }
    }

}
