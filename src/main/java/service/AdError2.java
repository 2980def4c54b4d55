package service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.remote.AdFetcher;
import ads.remote.CountryLookupTask;
import app.listener.LoadCallback;

/**
 * The cross-promotion HTTP service: one background executor runs the ad request (AdFetcher), the
 * country lookup and the show pings (CountryLookupTask); results are posted to the main thread.
 */
public class AdError2 {
    public static AdError2 instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AdError2 getInstance() {
        if (instance == null) {
            instance = new AdError2();
        }
        return instance;
    }

    /** Queues the ad request on the executor. */
    public void fetchAds(String body, LoadCallback callback) {
        executor.execute(new AdFetcher(body, callback, handler));
    }

    /** Sends the ad request on the calling thread (the executor, after the country lookup). */
    public void sendRequest(String body, LoadCallback callback) {
        new AdFetcher(body, callback, handler).run();
    }

    /** Requests a tracking URL (the show ping) in the background. */
    public void track(String url) {
        executor.execute(new CountryLookupTask(url));
    }
}
