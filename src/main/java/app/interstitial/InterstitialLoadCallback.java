/*
 * Turns a server ad-data response into an interstitial load result. A failure is passed on with a
 * prefixed message, and a success wraps the first record in an InterstitialAdHolder.
 */
package app.interstitial;

import android.content.Context;

import adcallbacks.InterstitialLoadListener;
import app.AppResult;
import app.listener.LoadCallback;
import util.ViewUtils;

import java.util.List;

public class InterstitialLoadCallback implements LoadCallback {

    public final Context context;
    public final InterstitialLoadListener callback;

    public InterstitialLoadCallback(Context context, InterstitialLoadListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        callback.onLoadFailed("InterstitialAd load data from server receive error :" + message);
    }

    @Override
    public void onSuccess(List<AppResult> adDataList) {
        // If the context no longer passes ViewUtils.isAvailable, the result is dropped and the
        // listener is never called.
        boolean result = ViewUtils.isAvailable(context);
        if (!result) {
            return;
        }
        // Only the first record is used, so an empty list throws IndexOutOfBoundsException.
        this.callback.onLoaded(new InterstitialAdHolder(adDataList.get(0), null));
    }
}
