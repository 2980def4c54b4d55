/*
 * Converts one fetch result into a single listener call. Data that passes isValid(), has type
 * "ssp" and parses through AdFormatParser goes to onAdLoaded. Every other outcome, including
 * request errors, becomes an AdErrorCode passed to onAdFailure.
 */
package ads.interstitial2;

import android.util.Log;

import ad.video.AdDataItem;
import ad.video.AdListener2;
import app.ads.AdvertData;
import app.ads.LoadListener;
import app.rewardvideo.listeners.AdErrorCode;

public class SspFetchCallback implements LoadListener {

    public final AdListener2 listener;

    public SspFetchCallback(AdListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void onSuccess(Object data) {
        AdvertData advertData = (AdvertData) data;
        AdDataItem ad = null;
        AdErrorCode adErrorCode = null;

        // The flag holds isValid(); when it is false, 5003 is reported and parsing is never
        // attempted.
        boolean isAdInvalid = advertData.isValid();
        if (!isAdInvalid) {
            Log.e("FenreRia","InterstitialAdFetcher, Data format is not standardized");
            adErrorCode = new AdErrorCode(5003, "Data format is not standardized");
        }

        if (isAdInvalid) {
            // Only the "ssp" type is parsed; any other type gets the same 5003 code as malformed
            // data.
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

        // A null code is left only after a successful parse, so onAdLoaded always receives a
        // non-null ad.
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
        // Example: -1000 gives 5003 "Request Error: -1000"; a positive code such as 500 keeps its
        // own code and message; 0 or another negative code gives 5005 with the raw code in the
        // text.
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
