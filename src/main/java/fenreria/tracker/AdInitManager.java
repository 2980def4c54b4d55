/*
 * Sends the SDK init request, stores the returned AdConfig in the shared SdkSettings, and retries
 * on failure. startInitIfIdle is the entry point used by AdInitTask and by the connectivity
 * receiver, and it does nothing while a response, request or retry timer exists. On success
 * requestInit caches the response, cancels retries, unregisters the receiver, copies the settings,
 * logs the unit ids and calls the Initializer's ready callback. On failure it raises retryCount
 * and schedules a delayed retry. It also registers a connectivity receiver, so that regaining
 * network while an activity is started restarts init. Both outcomes are saved as SdkInitEvent
 * records for StatsUploader.
 */
package fenreria.tracker;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.antivirusmaster.oneboostcleaner.R;

import app.ads.AdConfig;
import app.ads.AnalyticsParams;
import app.ads.BaseLogEvent;
import app.ads.JsonParser;
import app.ads.LoadListener;
import ads.RandomStrings;
import app.ads.Requests;
import app.ads.SdkInitEvent;
import app.ads.StatsUploader;
import app.rx.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class AdInitManager {

    /**
     * onSuccess casts this to Initializer, so at runtime it must be one.
     */
    public final AdHost host;

    /**
     * config.name is sent as appKey, and config.label is passed to Requests.fetchWithHeaders as
     * its API host argument.
     */
    public final Config config;
    public final Context context;

    /**
     * This counts consecutive failures since the last resetRetry, and scheduleRetry turns it into
     * the retry delay.
     */
    public int retryCount = 0;

    /**
     * This is non-null while a request is in flight. requestInit returns early while it is set,
     * and both callbacks clear it.
     */
    public Disposable initRequest;
    /**
     * This is the pending retry timer, and its presence alone makes startInitIfIdle skip.
     */
    public Disposable retryDisposable;

    /**
     * Once set by a success, startInitIfIdle and the connectivity receiver stop starting new
     * requests.
     */
    public AdConfig initResponse;

    /**
     * Guards receiverRegistered together with the register and unregister calls that depend on it.
     */
    public final Object lock = new Object();

    /**
     * Ensures the receiver is registered once across repeated failures.
     */
    public boolean receiverRegistered = false;

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) return;

            boolean hasNetwork = false;
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                );
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        // A network counts only when it is both available and connected.
                        hasNetwork = networkInfo.isAvailable() && networkInfo.isConnected();
                    }
                }
            }

            if (hasNetwork) {
                AdsSdk sdk = AdsSdk.Holder.INSTANCE;
                ActivityLifecycleTracker tracker = sdk.lifecycleCallbacks;
                // Init restarts only while at least one activity is started, meaning the app is in
                // the foreground.
                if (tracker != null && tracker.startedActivities.size() > 0) {
                    if (!AdInitManager.this.hasResponse()) {
                        if (!AdInitManager.this.hasRequest()) {
                            // startInitIfIdle repeats these checks under its own lock and also
                            // skips when a retry timer is pending.
                            AdInitManager.startInitIfIdle(AdInitManager.this);
                        }
                    }
                }
            }
        }
    };

    public AdInitManager(Context context, Config config, AdHost host) {
        this.context = context;
        this.config = config;
        this.host = host;
    }

    public boolean hasResponse() {
        return initResponse != null;
    }

    public final boolean hasRequest() {
        return initRequest != null;
    }

    /**
     * With retryCount at zero, the next scheduleRetry computes a zero delay and requests
     * immediately.
     */
    public void resetRetry() {
        retryCount = 0;
        Disposable disposable = retryDisposable;
        if (disposable != null) {
            disposable.dispose();
            retryDisposable = null;
        }
    }

    public void requestInit() {
        // A second call while a request is in flight is dropped rather than queued.
        if (initRequest != null) return;

        String appid = config.name;
        String apiHost = config.label;
        // The same device id is sent below as both deviceId and advertiserId.
        String deviceId = SdkSettings.Holder.INSTANCE.deviceId;

        LoadListener callback = new LoadListener() {
            @Override
            public void onSuccess(Object body) {
                AdConfig result = (AdConfig) body;

                // Cleared first so that hasRequest reads false as soon as the response arrives.
                initRequest = null;
                initResponse = result;
                // Cancels any retry timer that an earlier failure left pending.
                resetRetry();

                synchronized (lock) {
                    if (receiverRegistered) {
                        context.unregisterReceiver(connectivityReceiver);
                    }
                }

                // Persists the user id, which the log below reads back from UserIdStore through
                // the application.
                UserIdStore.save(context, result.getUserId());

                // Copies the response into the shared settings singleton, where other SDK code
                // reads it.
                SdkSettings state = SdkSettings.Holder.INSTANCE;
                state.publisherFlag = result.getPublisherFlag();
                state.interstitialSkipTime = result.getInterstitialSkipTime();
                state.adExpireTime = result.getAdExpireTime();
                state.styleWids = result.getStyleWids();
                state.featureConfig = result.getFeatureConfig();
                state.apiHost = result.getApiHost();

                Initializer initializer = (Initializer) host;
                Application application = initializer.application;

                StringBuilder builder = new StringBuilder();
                builder.append("[Lumora SDK]");
                builder.append("\n");
                builder.append("========== INITIALIZATION SUCCESS ==========");

                builder.append("\n");
                builder.append("======User Info======");

                builder.append("\n");
                builder.append("UserId: ");
                builder.append(UserIdStore.get(application));

                builder.append("\n");
                builder.append("======Unit Info======");
                AdConfig.PlacementWidsConfig placement = state.styleWids;
                // Each placement list that is null is left out of the log.
                if (placement != null) {
                    if (placement.getFloatIconWids() != null) {
                        builder.append("\n");
                        builder.append("Interactives: ");
                        builder.append(Arrays.toString(placement.getFloatIconWids()));
                    }
                    if (placement.getPopupBannerWids() != null) {
                        builder.append("\n");
                        builder.append("PopupBanners: ");
                        builder.append(Arrays.toString(placement.getPopupBannerWids()));
                    }
                    if (placement.getLandingPageWids() != null) {
                        builder.append("\n");
                        builder.append("LandingPages: ");
                        builder.append(Arrays.toString(placement.getLandingPageWids()));
                    }
                    if (placement.getRewardedVideoWids() != null) {
                        builder.append("\n");
                        builder.append("Rewards: ");
                        builder.append(Arrays.toString(placement.getRewardedVideoWids()));
                    }
                    if (placement.getInterstitialWids() != null) {
                        builder.append("\n");
                        builder.append("Interstitials: ");
                        builder.append(Arrays.toString(placement.getInterstitialWids()));
                    }
                    if (placement.getNativeWids() != null) {
                        builder.append("\n");
                        builder.append("Natives: ");
                        builder.append(Arrays.toString(placement.getNativeWids()));
                    }
                    if (placement.getBannerWids() != null) {
                        builder.append("\n");
                        builder.append("Banners: ");
                        builder.append(Arrays.toString(placement.getBannerWids()));
                    }
                    if (placement.getMrecWids() != null) {
                        builder.append("\n");
                        builder.append("MRECs: ");
                        builder.append(Arrays.toString(placement.getMrecWids()));
                    }
                    if (placement.getSplashWids() != null) {
                        builder.append("\n");
                        builder.append("Splashs: ");
                        builder.append(Arrays.toString(placement.getSplashWids()));
                    }
                }
                String log = builder.toString();

                Log.i("Lumora", log);

                // Called after the settings are filled, so code reacting to readiness sees the new
                // values.
                initializer.callback.onReady();

                // A success is recorded with status 0 and no message or body.
                StatsUploader.saveEvents(
                    new BaseLogEvent[] { new SdkInitEvent(true, 0, null, null) }
                );
            }

            @Override
            public void onError(int statusCode, String statusMessage, String rawBody) {
                Log.w("Lumora", "init failed: " + statusCode + ", " + rawBody);

                initRequest = null;
                // The count is incremented before scheduleRetry, so the first failure gives 1 and
                // a delay of 1 * 10 = 10 seconds.
                retryCount++;
                scheduleRetry();

                // Only the first failure registers the receiver, because the flag stays true
                // afterwards.
                synchronized (lock) {
                    if (!receiverRegistered) {
                        receiverRegistered = true;
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        context.registerReceiver(connectivityReceiver, filter);
                    }
                }

                // The failure event carries the HTTP status, message and raw body.
                StatsUploader.saveEvents(
                    new BaseLogEvent[] { new SdkInitEvent(false, statusCode, statusMessage, rawBody) }
                );
            }
        };

        // The SDK's API host is a setting (R.string.ads_fenreria_server), by default this machine.
        AnalyticsParams params = new AnalyticsParams(
            context.getString(R.string.ads_fenreria_server) + "/api/ig/sdk/init"
        );

        // appKey
        params.params.put("appKey", appid);

        // nonce
        String nonce = RandomStrings.generate(6);
        // The nonce is six characters from RandomStrings.generate.
        params.params.put("nonce", nonce);

        // timestamp
        Long timestamp = System.currentTimeMillis();
        // The timestamp is epoch milliseconds, boxed as a Long.
        params.params.put("timestamp", timestamp);

        // deviceId
        params.params.put("deviceId", deviceId);
        // sdkVersion
        params.params.put("sdkVersion", "2.1");
        // advertiserId
        params.params.put("advertiserId", deviceId);
        // os
        String os = "android_" + Build.VERSION.RELEASE;
        // This is the platform release string with a prefix, for example "android_13".
        params.params.put("os", os);
        // language
        String lang = Locale.getDefault().getLanguage();
        params.params.put("language", lang);

        // The returned Disposable is kept so hasRequest reports true until one of the callbacks
        // clears it.
        initRequest = Requests.fetchWithHeaders(
            params.host,
            params.toStringMap(),
            apiHost,
            new JsonParser<>(AdConfig.class),
            callback
        );
    }

    /**
     * Any earlier timer is disposed first, so at most one retry is ever pending. For example,
     * retryCount 3 gives (int) 9.0 * 10 = 90 seconds. retryCount 0 gives 0, which skips the timer
     * and calls requestInit directly; this is the path startInitIfIdle takes.
     */
    public void scheduleRetry() {
        Disposable disposable = retryDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Delay grows with the square of the failure count: 10s, 40s, 90s, ...
        int seconds = (int) Math.pow(retryCount, 2.0) * 10;
        if (seconds > 0) {
            // The timer runs on the scheduler from app.rx Schedulers.getScheduler(). Its tick goes
            // to a SwitchConsumer built with this manager, and errors go to RxJava's missing-error
            // handler.
            Observable<Long> retry = Observable.timer(seconds, TimeUnit.SECONDS, Schedulers.getScheduler());
            retryDisposable = retry.subscribe(
                new SwitchConsumer(this),
                Functions.ON_ERROR_MISSING
            );
            return;
        }

        requestInit();
    }

    /**
     * Synchronizes on the manager object itself, not on the lock field. After resetRetry,
     * retryCount is zero, so scheduleRetry calls requestInit at once.
     */
    public static void startInitIfIdle(AdInitManager manager) {
        synchronized (manager) {
            if (manager.hasResponse()) return;
            if (manager.hasRequest()) return;
            if (manager.retryDisposable != null) return;

            manager.resetRetry();
            manager.scheduleRetry();
        }
    }

    /**
     * An empty interface with no methods.
     */
    public interface AdHost {}
}
