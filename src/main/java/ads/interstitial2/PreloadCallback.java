/*
 * Handles the result of a preload request made for an ad.video.PreloadCallback. On error it maps
 * the code the same way the fetch callbacks do, frees the loader, tells the entry's listener and
 * schedules another preload.
 */
package ads.interstitial2;

import ad.video.AdListener2;
import ad.video.ResponseCallback;
import app.ads.LoadListener;
import app.ads.VideoAdResponse;
import app.rewardvideo.listeners.AdErrorCode;
import util.ComparatorUtils;

/**
 * The callback must be an ad.video.PreloadCallback, otherwise the casts below fail.
 */
public class PreloadCallback implements LoadListener {
    public final ResponseCallback callback;

    public PreloadCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        VideoAdResponse vastResponse = (VideoAdResponse) data;
        String tag = ((ad.video.PreloadCallback) callback).loader.tag;
        throw null;
    }

    @Override
    public void onError(int code, String message, String errorMessage) {
        AdErrorCode adErrorCode;
        // Example: -1000 becomes 5003 "Request Error: -1000", 404 keeps its code and message, and
        // 0 becomes 5005.
        if (code == -1000) {
            adErrorCode = new AdErrorCode(5003, "Request Error: " + code);
        } else if (code > 0) {
            adErrorCode = new AdErrorCode(code, message);
        } else {
            adErrorCode = new AdErrorCode(5005, "Request Error: " + code);
        }
        ad.video.PreloadCallback requestCallback = (ad.video.PreloadCallback) callback;
        ComparatorUtils.log(requestCallback.loader.tag, "preload, onAdLoadFailure.");
        // busy is cleared and the entry removed from pendingPreloads before schedulePreloadRetry
        // runs, so the retry starts with the loader free and the failed entry gone.
        requestCallback.loader.busy = false;
        AdListener2 listener = requestCallback.entry.listener;
        // A null entry listener only skips the notification; the loader cleanup below still runs.
        if (listener != null) {
            listener.onAdFailure(adErrorCode);
        }
        requestCallback.loader.pendingPreloads.remove(requestCallback.entry);
        requestCallback.loader.schedulePreloadRetry();
    }
}
