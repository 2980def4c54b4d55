/*
 * Reports native ad load failures from the SDK to the owning AdmobNativeAdapter's result handler,
 * turning an error code such as 3 into "[3] : Admob native error".
 */
package ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;

import ad.video.AdError2;

public class AdmobLoadErrorListener extends AdListener {

    public final AdmobNativeAdapter adapter;

    public AdmobLoadErrorListener(AdmobNativeAdapter ad) {
        adapter = ad;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adapter.resultHandler.onAdFailedToLoad(new AdError2("[" + errorCode + "] : Admob native error"));
    }
}
