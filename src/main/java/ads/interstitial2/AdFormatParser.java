package ads.interstitial2;

import ad.video.AdDataItem;
import ad.video.AdHolder;
import ad.video.AdParser;
import app.ads.AdAsset;
import app.ads.AdvertData;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import app.ads.InterstitialAdObject;

public class AdFormatParser implements AdParser {

    /**
     * Video takes priority over images. A rewarded style gives its video. Returns null when the
     * object is neither an InterstitialAdObject nor a rewarded one with a video, or has no media.
     */
    public static AdDataItem parseAd(AdvertData adDataItem) {
        if (adDataItem.adObject instanceof InterstitialAdObject) {
            InterstitialAdObject adObject = (InterstitialAdObject) adDataItem.adObject;
            if (adObject.getVideo() != null) {
                return new AdDataItem(adDataItem, adObject.getVideo());
            } else if (adObject.getImages() != null) {
                return new AdDataItem(adDataItem, adObject.getImages());
            }
        } else if (SspRewardVideoShowActivity.isRewarded(adDataItem) && adDataItem.adObject.getAssets() != null) {
            // rewarded video: the ad's video asset (id 6, the rewarded objects' video field)
            for (AdAsset asset : adDataItem.adObject.getAssets()) {
                if (asset.getAssetId() == 6) return new AdDataItem(adDataItem, new Gson().fromJson(asset.getData(), AdAsset.AdAssetVideo.class));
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
