/*
 * Sends tracker URLs as HTTP requests and keeps the failed ones for later resends. pendingTrackers
 * holds URLs awaiting resend and is mirrored to a private file. The list is changed on the app
 * scheduler from Schedulers.getScheduler(), and each new version is written on the IO scheduler.
 * On construction the saved list is loaded, filtered and flushed, and a foreground listener is
 * registered. flushPending clears the list and resends its URLs. Each response then drops the URL
 * (2xx, 3xx, 4xx) or re-adds it (other statuses or errors), and TrackerCallback listeners hear
 * about sends and failures.
 */
package fenreria.tracker;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import android.util.Log;

import app.ads.FormRequestTask;
import app.ads.HttpRequest;
import io.reactivex.Single;

public class TrackerManager {

    /**
     * URLs that sendTrackers has sent. TrackerRecordEmitter appends to the list and trims it.
     */
    public final List<String> recentTrackers = new ArrayList<>();

    /**
     * addPendingTracker skips duplicates, but ValidTrackerUrlConsumer appends without checking.
     */
    public final List<String> pendingTrackers = new ArrayList<>();

    /**
     * Callers iterate over an array copy of this list rather than the list itself.
     */
    public final List<TrackerCallback> callbacks = new LinkedList<>();

    public static class InstanceHolder {

        /**
         * Built on first access to InstanceHolder, which is also when the constructor loads the
         * saved file and registers its listener.
         */
        public static final TrackerManager instance = new TrackerManager(null);
    }

    /**
     * The file is read on the IO scheduler, and the result is handled on the app scheduler, where
     * pendingTrackers is changed.
     */
    public TrackerManager(ValidTrackerUrlConsumer consumer) {
        FailedTrackerLoader loader = new FailedTrackerLoader(this);
        Observable observable = Observable.create(loader);

        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        observable = observable.subscribeOn(ioScheduler);

        Scheduler mainScheduler = app.rx.scheduler.Schedulers.getScheduler();
        observable = observable.observeOn(mainScheduler);

        ValidTrackerUrlConsumer action = new ValidTrackerUrlConsumer(this);
        observable.subscribe(
            action,
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        );

        // The foreground listener is added only if the lifecycle tracker already exists when this
        // constructor runs.
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        ActivityLifecycleTracker tracker = sdk.lifecycleCallbacks;
        if (tracker != null) {
            ForegroundTrackerListener listener = new ForegroundTrackerListener(this);
            tracker.listeners.add(listener);
        }
    }

    public static synchronized TrackerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The removal runs on the app scheduler, the save on the IO scheduler, and the flush back on
     * the app scheduler. For example, with pending [a, b], dropping a emits [b], writes ["b"] and
     * then flushPending resends b. If the URL was not pending, nothing is saved, but the
     * completion flush still runs.
     */
    public static void dropPendingTracker(TrackerManager manager, String url) {
        ObservableOnSubscribe<String[]> emitter = new TrackerRemoveEmitter(manager, url);
        Observable observable = Observable.create(emitter);

        Scheduler mainScheduler = app.rx.scheduler.Schedulers.getScheduler();
        observable = observable.subscribeOn(mainScheduler);

        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        observable = observable.observeOn(ioScheduler);

        Consumer<String[]> saveLog = new TrackerSaveLogConsumer(manager);
        Consumer<String[]> noopOnNext = new NoopTrackerConsumer();
        Consumer noopOnError = new NoopErrorConsumer();
        Action flushOnComplete = new TrackerFlushTask(manager);

        observable.doOnNext(saveLog)
            .observeOn(app.rx.scheduler.Schedulers.getScheduler())
            .subscribe(noopOnNext, noopOnError, flushOnComplete);
    }

    public static void saveFailedTrackers(TrackerManager manager, String[] trackers) {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Context context = sdk.application;
        if (context == null) {
            return;
        }

        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        String data = gson.toJson(trackers);
        String name = "fenreria.report_failed_trackers";
        int mode = Context.MODE_PRIVATE;

        OutputStreamWriter outputStreamWriter = null;
        FileOutputStream fout = null;

        try {
            fout = context.openFileOutput(name, mode);
            outputStreamWriter = new OutputStreamWriter(fout);

            outputStreamWriter.write(data);
            outputStreamWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A URL is skipped only when it is in recentTrackers and not in pendingTrackers.
     */
    public void sendTrackers(String[] trackers) {
        String[] trackerUrls = trackers;

        for (String url : trackerUrls) {
            if (!this.recentTrackers.contains(url) || this.pendingTrackers.contains(url)) {
                // URLUtil.isNetworkUrl accepts http and https URLs; anything else is logged and
                // dropped without being queued.
                boolean valid = URLUtil.isNetworkUrl(url);
                if (!valid) {
                    Log.w("a", "invalid tracker: " + url);
                } else {
                    // The URL is added to recentTrackers on the app scheduler before the request
                    // starts.
                    ObservableOnSubscribe<Void> emitter = new TrackerRecordEmitter(this, url);
                    Observable record = Observable.create(emitter).subscribeOn(app.rx.scheduler.Schedulers.getScheduler());
                    Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                    record.subscribe(
                        emptyConsumer,
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    );

                    FormRequestTask task = new FormRequestTask(url, null);
                    // The request runs on the IO scheduler. Its result comes back on the app
                    // scheduler, to TrackerResponseConsumer on success or TrackerErrorHandler on
                    // error.
                    Single<HttpRequest.HttpResponse<String>> source = Single.create(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());

                    Scheduler mainScheduler = app.rx.scheduler.Schedulers.getScheduler();
                    TrackerResponseConsumer onSuccess = new TrackerResponseConsumer(this, url);
                    TrackerErrorHandler onError = new TrackerErrorHandler(this, url);
                    source.observeOn(mainScheduler).subscribe(onSuccess, onError);
                }
            }
        }
    }

    public void flushPending() {
        // An empty list returns here, so nothing is written and no request is made.
        if (this.pendingTrackers.size() == 0) {
            return;
        }

        // The copy is taken now because TrackerClearEmitter empties the list when it runs on the
        // app scheduler.
        String[] trackerUrls = this.pendingTrackers.toArray(new String[0]);
        int count = trackerUrls.length;

        TrackerClearEmitter clearEmitter = new TrackerClearEmitter(this);
        Observable observable = Observable.create(clearEmitter);
        Scheduler mainScheduler = app.rx.scheduler.Schedulers.getScheduler();
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();

        TrackerSaveConsumer saveConsumer = new TrackerSaveConsumer(this);
        observable
            .subscribeOn(mainScheduler)
            .observeOn(ioScheduler)
            .subscribe(saveConsumer);

        sendTrackers(trackerUrls);
    }

    /**
     * Adds the URL and saves the list only when it was not already pending, so a duplicate add
     * neither grows the list nor rewrites the file.
     */
    public final void addPendingTracker(String url) {
        ObservableOnSubscribe<String[]> emitter = new ObservableOnSubscribe<String[]>() {

            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) {
                String savedUrl = url;
                if (!TrackerManager.this.pendingTrackers.contains(savedUrl)) {
                    TrackerManager.this.pendingTrackers.add(savedUrl);
                    TrackerManager.this.pendingTrackers.size();
                    List<String> pending = TrackerManager.this.pendingTrackers;
                    int size = pending.size();
                    String[] values = pending.toArray(new String[size]);
                    ObservableEmitter e = emitter;
                    e.onNext(values);
                    e.onComplete();
                }
            }
        };

        Observable observable = Observable.create(emitter);
        Scheduler mainScheduler = app.rx.scheduler.Schedulers.getScheduler();
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();

        observable.subscribeOn(mainScheduler).observeOn(ioScheduler).subscribe(
            new Consumer<String[]>() {

                @Override
                public void accept(String[] trackerUrls) {
                    // The updated list is written on the IO scheduler.
                    TrackerManager.saveFailedTrackers(TrackerManager.this, trackerUrls);
                }
            }
        );
    }

    /**
     * Callbacks are read from an array copy, so a callback may change the list during the loop.
     */
    public final void notifyCallbacks(String url) {
        Object[] callbacks = this.callbacks.toArray(new TrackerCallback[0]);
        TrackerCallback[] callbackArray = (TrackerCallback[]) callbacks;
        for (TrackerCallback callback : callbackArray) {
            callback.onTrackerFailed(url);
        }
    }

    /**
     * onTrackerSent follows a 2xx response. onTrackerFailed follows a re-queue after an error or
     * an unhandled status.
     */
    public interface TrackerCallback {

        void onTrackerFailed(String url);

        void onTrackerSent(String url);
    }
}
