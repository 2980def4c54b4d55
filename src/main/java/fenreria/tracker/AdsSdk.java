/*
 * A single shared ad SDK instance, reached through Holder, that wires app start-up together.
 * initialize stores the app, config and callback, and registers an activity lifecycle tracker. It
 * then builds an Initializer whose ready callback marks the SDK initialized and notifies callbacks
 * on the main thread. The device id is read on an io thread, and only then does SwitchConsumer
 * mark the initializer started and request the init config. scheduleRetry and addListener depend
 * on initialize having run first: before that, the initializer is null and nothing is ready.
 */
package fenreria.tracker;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import android.util.Log;

import com.google.gson.JsonElement;

import java.util.concurrent.Callable;

import app.ads.OfflineManager;
import app.ads.FlushTask;
import app.ads.StatsUploader;
import app.rx.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public class AdsSdk {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Set inside the Initializer's ready callback, before the main-thread notification is posted;
     * once it is true, scheduleRetry does nothing.
     */
    public boolean initialized;
    /**
     * True while an interstitial's show screen is up (set by its show, cleared on close or show
     * error); read under showingLock.
     */
    public static boolean showing;
    public static final Object showingLock = new Object();
    public Application application;
    /**
     * Callbacks queued by addListener before readiness; the posted notification walks a copy of
     * this list.
     */
    public final List<ReadyCallback> listeners = new LinkedList<>();
    public ActivityLifecycleTracker lifecycleCallbacks;
    public final ForegroundListener defaultListener = new DefaultListener();
    /**
     * A user id waiting for an Application; it is saved at initialize or at readiness and then
     * cleared, so each value is stored once.
     */
    public String customUserId;
    public Config config;

    public AdsSdk() {
    }

    /**
     * Initialize.
     *
     * @param app      the app
     * @param cfg      the cfg
     * @param callback the callback
     */
    public final void initialize(
            Application app, Config cfg, ReadyCallback callback) {
        application = app;
        config = cfg;
        listener = callback;
        // An id set before initialize can be saved now that an Application is known.
        if (!TextUtils.isEmpty(customUserId)) {
            UserIdStore.save(app, customUserId);
            customUserId = null;
        }
        app.registerActivityLifecycleCallbacks(
                lifecycleCallbacks = new ActivityLifecycleTracker(app));
        // Its onBackground flushes and uploads stats each time the app goes to the background.
        lifecycleCallbacks.listeners.add(defaultListener);
        final Initializer initializer =
                new Initializer(
                        app,
                        config,
                        new ReadyCallback() {
                            @Override
                            public void onReady() {
                                initialized = true;
                                JsonElement flag = SdkSettings.Holder.INSTANCE.publisherFlag;
                                // A publisher flag of "1" only logs a reminder; it does not hold
                                // back readiness.
                                if (flag != null && "1".equals(flag.toString())) {
                                    Log.e("PubSdk", "Please setCustomUserId.");
                                }
                                // Catches an id set between initialize and readiness.
                                if (!TextUtils.isEmpty(customUserId)) {
                                    UserIdStore.save(app, customUserId);
                                    customUserId = null;
                                }
                                // The offline page cache frees the files its pages no longer
                                // use (ad web view).
                                OfflineManager.getInstance(app).startFreeCache();
                                // Posting to the main looper makes every ready callback run on the
                                // main thread, whichever thread reported readiness.
                                new Handler(Looper.getMainLooper())
                                        .post(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The callback given to initialize is told
                                                        // too (addListener clears it if added again).
                                                        if (listener != null) {
                                                            listener.onReady();
                                                        }
                                                        // A copy: a listener may remove itself (the
                                                        // floating icon does), which would skip the next.
                                                        for (ReadyCallback l : new ArrayList<>(listeners)) {
                                                            l.onReady();
                                                        }
                                                    }
                                                });
                            }
                        });
        this.initializer = initializer;
        SdkSettings.Holder.INSTANCE.sdkVersion = "0.20.1";
        // For example, a release of "13" gives "android_13".
        SdkSettings.Holder.INSTANCE.osVersion = new StringBuilder("android_").append(Build.VERSION.RELEASE).toString();
        final Context appContext = app.getApplicationContext();
        // The device id is read on the io scheduler, and its result is handed to SwitchConsumer
        // type 0, which marks the initializer started and requests init. Loading therefore starts
        // only after the id is read.
        Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        return SdkSettings.loadDeviceId(appContext);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.getScheduler())
                .subscribe(new SwitchConsumer(initializer), Functions.ON_ERROR_MISSING);
        UrlSigner urlSigner = new UrlSigner(initializer);
        // Only the first initialize creates the uploader, so a later call keeps the first
        // UrlSigner.
        if (StatsUploader.instance == null) {
            StatsUploader.instance = new StatsUploader(app, urlSigner);
        }
        AdLifecycleListener adLifecycleListener = new AdLifecycleListener(initializer);
        // Makes foreground returns retry the init request and background moves reset the retry.
        lifecycleCallbacks.listeners.add(adLifecycleListener);
    }

    /**
     * Add initialization status listener.
     *
     * @param callback the initialization status listener
     */
    public void addListener(final ReadyCallback callback) {
        // If the callback given to initialize is added here too, clearing it keeps it from being
        // told twice.
        if (callback == listener) {
            listener = null;
        }

        // When the SDK is already ready, the callback runs at once on the caller's thread;
        // otherwise it waits for the posted notification.
        if (Holder.INSTANCE.initialized) {
            callback.onReady();
        } else {
            listeners.add(callback);
        }
    }

    /**
     * Retry ad request.
     */
    public void scheduleRetry() {
        // A retry is posted only before readiness, after start-up, and when the loader has no
        // response, no request in flight and no pending retry. It runs as AdInitTask on the main
        // thread 200 ms later.
        if (!initialized) {
            Initializer initManager = initializer;
            if (initManager != null && initManager.started) {
                final AdInitManager adInits = initManager.loader;
                if (!adInits.hasResponse() && !adInits.hasRequest() && adInits.retryDisposable == null) {
                    new Handler(Looper.getMainLooper())
                            .postDelayed(
                                    new AdInitTask(adInits),
                                    200L);
                }
            }
        }
    }

    /**
     * Does nothing on foreground. On background it queues a FlushTask on the uploader's single
     * executor when the uploader is ready, then uploads stored events.
     */
    public static class DefaultListener implements ForegroundListener {
        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
            if (StatsUploader.isReady()) {
                StatsUploader.instance.singleExecutor.execute(new FlushTask());
            }
            StatsUploader.uploadStoredEvents();
        }
    }

    public ReadyCallback listener;

    public Initializer initializer;

    public String pendingValue;

    public String processName;

    /**
     * Gets context.
     *
     * @return the context
     */
    @Nullable
    public Context getContext() {
        // Returns null until initialize has set the application.
        return application == null ? null : application.getApplicationContext();
    }

    public static class Holder {
        public static final AdsSdk INSTANCE = new AdsSdk();
    }

}
