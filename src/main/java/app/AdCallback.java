/*
 * Adapts a LoadCallback to an AppAdLoader: failures reach the loader's listener as an AdError2,
 * and a non-empty result list hands its first item to the loader's onAdLoaded.
 */
package app;

import ad.video.AdError2;
import app.listener.LoadCallback;
import listeners.AppAdListener;
import loaders.AppAdLoader;

import java.util.List;

public class AdCallback implements LoadCallback {
    /**
     * The listener must be an AppAdLoader, or both callbacks throw ClassCastException.
     */
    public AdCallback(AdRequester requester, AppAdListener callback) {
        this.callback = callback;
    }
    public final AppAdListener callback;

    @Override
    public void onFailure(String message) {
        ((AppAdLoader) callback).listener.onAdFailedToLoad(new AdError2(message));
    }

    @Override
    public void onSuccess(List<AppResult> data) {
        // Null and empty lists count as failures, and items after the first are ignored.
        if (data == null || data.isEmpty()) {
            ((AppAdLoader) callback).listener.onAdFailedToLoad(new AdError2("Ad Data is empty!"));
        } else {
            ((AppAdLoader) callback).onAdLoaded(data.get(0));
        }
    }
}
