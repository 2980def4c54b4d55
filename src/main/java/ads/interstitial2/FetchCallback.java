/*
 * Turns a fetch result into exactly one listener call. A response that passes isValid(), has type
 * "ssp" and parses through AdFormatParser goes to onAdLoaded. Failed validation, any other type,
 * an unparseable ad and every request error become an AdErrorCode passed to onAdFailure.
 */
package ads.interstitial2;

import android.util.Log;

import ad.video.AdDataItem;
import ad.video.AdListener2;
import app.ads.AdvertData;
import app.ads.LoadListener;
import app.rewardvideo.listeners.AdErrorCode;

public class FetchCallback implements LoadListener {

    public final AdListener2 listener;

    public FetchCallback(AdListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void onSuccess(Object data) {
        AdvertData advertData = (AdvertData) data;
        AdDataItem ad = null;
        AdErrorCode adErrorCode = null;

        // The flag holds the isValid() result; only when it is true is the type checked and the ad
        // parsed.
        boolean isAdInvalid = advertData.isValid();
        if (!isAdInvalid) {
            Log.e("FenreRia","InterstitialAdFetcher, Data format is not standardized");
            adErrorCode = new AdErrorCode(5003, "Data format is not standardized");
        }

        if (isAdInvalid) {
            if ("ssp".equals(advertData.type)) {
                ad = AdFormatParser.parseAd(advertData);

                if (ad == null) {
                    Log.e("FenreRia","InterstitialAdFetcher, Data format is not standardized");
                    adErrorCode = new AdErrorCode(5003, "Data format is not standardized");
                }
            } else {
                Log.e("FenreRia","InterstitialAdFetcher, Data format is not standardized");
                adErrorCode = new AdErrorCode(5003, "Data format is not standardized");
            }
        }

        // The code stays null only when parsing returned an ad, so onAdLoaded never receives null.
        if (adErrorCode == null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onAdFailure(adErrorCode);
        }
    }

    @Override
    public void onError(int code, String message, String errorMessage) {
        Log.e("FenreRia","InterstitialAdFetcher, onFailed: " + code + ", " + errorMessage);

        AdErrorCode adErrorCode;
        // Example: -1000 gives 5003 "Request Error: -1000"; a positive code such as 404 keeps its
        // own code and message; 0 or any other negative code gives 5005.
        if (code == -1000) {
            adErrorCode = new AdErrorCode(5003, "Request Error: " + code);
        } else if (code > 0) {
            adErrorCode = new AdErrorCode(code, message);
        } else {
            adErrorCode = new AdErrorCode(5005, "Request Error: " + code);
        }
        listener.onAdFailure(adErrorCode);
    }
}
