package ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import errors.AdFailure;

/**
 * Routes native ad load failures to the native adapter's loader, formatted as "[code] : message".
 */
public class AdmobLoadErrorListener extends AdListener {

    public final AdmobNativeAdapter adapter;

    public AdmobLoadErrorListener(AdmobNativeAdapter ad) {
        adapter = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        adapter.resultHandler.setAdListener(new AdFailure("[" + loadAdError.getCode() + "] : " + loadAdError.getMessage()));
    }
}
