package fenreria.tracker;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.ads.FormRequestTask;
import ads.Utils;
import logging.SdkLogger;
import scheduling.SchedulerProvider;

/**
 * Sends tracker URLs. Failed ones are kept in pendingTrackers and in a private file, and retried
 * on foreground and after successful sends.
 */
public class TrackerManager {

    /**
     * URLs already handed to sendTrackers. They are trimmed in TrackerRecordEmitter.
     */
    public final List<String> recentTrackers = new ArrayList<>();

    public final List<String> pendingTrackers = new ArrayList<>();

    public final List<TrackerCallback> callbacks = new LinkedList<>();

    /**
     * The instance is created when getInstance first touches this holder class.
     */
    public static class InstanceHolder {

        public static final TrackerManager instance = new TrackerManager(null);
    }

    /**
     * Loads the saved trackers, queues the valid ones and flushes them. The consumer argument is
     * not read.
     */
    public TrackerManager(ValidTrackerUrlConsumer consumer) {
        FailedTrackerLoader loader = new FailedTrackerLoader(this);
        fh.m_2 observable = new sh.e_2<>(loader);

        fh.r_2 ioScheduler = ai.a_2.c;
        observable = observable.n(ioScheduler);

        fh.r_2 mainScheduler = gh.a_2.a();
        observable = observable.j(mainScheduler);

        ValidTrackerUrlConsumer action = new ValidTrackerUrlConsumer(this);
        observable.l(
            action,
            mh.a_2.e,
            mh.a_2.c,
            mh.a_2.d
        );

        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        ActivityLifecycleTracker tracker = sdk.lifecycleCallbacks;
        // The foreground listener is added only if the lifecycle tracker already exists at this
        // point.
        if (tracker != null) {
            ForegroundTrackerListener listener = new ForegroundTrackerListener(this);
            tracker.listeners.add(listener);
        }
    }

    public static synchronized TrackerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Removes url from the pending list. TrackerSaveLogConsumer then rewrites the file with what
     * remains, and TrackerFlushTask retries anything still pending.
     */
    public static void dropPendingTracker(TrackerManager manager, String url) {
        fh.o_2<String[]> emitter = new TrackerRemoveEmitter(manager, url);
        fh.m_2 observable = new sh.e_2<>(emitter);

        fh.r_2 mainScheduler = gh.a_2.a();
        observable = observable.n(mainScheduler);

        fh.r_2 ioScheduler = ai.a_2.c;
        observable = observable.j(ioScheduler);

        kh.c_2<String[]> saveLog = new TrackerSaveLogConsumer(manager);
        kh.c_2<String[]> noopOnNext = new NoopTrackerConsumer();
        kh.c_2 noopOnError = new NoopErrorConsumer();
        kh.a_2 flushOnComplete = new TrackerFlushTask(manager);

        observable.d(saveLog)
            .j(gh.a_2.a())
            .l(noopOnNext, noopOnError, flushOnComplete, mh.a_2.d);
    }

    /**
     * Overwrites the file with the whole array (MODE_PRIVATE). With no application, nothing is
     * written. Errors are printed, not thrown.
     */
    public static void saveFailedTrackers(TrackerManager manager, String[] trackers) {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Context context = sdk.application;
        if (context == null) {
            return;
        }

        cc.j_2 gsonBuilder = new cc.j_2();
        gsonBuilder.c = cc.b_2.LOWER_CASE_WITH_UNDERSCORES;
        cc.i_2 gson = gsonBuilder.a();

        String data = gson.j(trackers);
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
     * Sends each URL once. A URL already in recentTrackers is skipped unless it is also pending.
     * Invalid URLs are logged and skipped.
     */
    public void sendTrackers(String[] trackers) {
        String[] trackerUrls = trackers;

        for (String url : trackerUrls) {
            if (!this.recentTrackers.contains(url) || this.pendingTrackers.contains(url)) {
                boolean valid = URLUtil.isNetworkUrl(url);
                if (!valid) {
                    SdkLogger.log("a", "invalid tracker: " + url);
                } else {
                    fh.o_2<Void> emitter = new TrackerRecordEmitter(this, url);
                    fh.m_2 record = new sh.e_2<>(emitter).n(gh.a_2.a());
                    kh.c_2<Object> emptyConsumer = mh.a_2.d;
                    record.l(
                        emptyConsumer,
                        mh.a_2.e,
                        mh.a_2.c,
                        emptyConsumer
                    );

                    // The response goes to TrackerResponseConsumer and an error to
                    // TrackerErrorHandler.
                    FormRequestTask task = new FormRequestTask(url, null);
                    fh.w_2 source = new th.a_2<>(task).g(SchedulerProvider.background());

                    fh.r_2 mainScheduler = gh.a_2.a();
                    TrackerResponseConsumer onSuccess = new TrackerResponseConsumer(this, url);
                    TrackerErrorHandler onError = new TrackerErrorHandler(this, url);
                    oh.d_2 observer = new oh.d_2<>(onSuccess, onError);

                    try {
                        // A NullPointerException is rethrown as is. Any other throwable, after
                        // Utils.throwIfFatal, is rethrown as an NPE with the original as its
                        // cause.
                        source.a(new th.g_2.a_2<>(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Utils.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                }
            }
        }
    }

    /**
     * An empty list returns at once, so no empty file is written.
     */
    public void flushPending() {
        if (this.pendingTrackers.size() == 0) {
            return;
        }

        // The snapshot is taken before TrackerClearEmitter empties the list, so the URLs to send
        // are not lost.
        String[] trackerUrls = this.pendingTrackers.toArray(new String[0]);
        int count = trackerUrls.length;

        TrackerClearEmitter clearEmitter = new TrackerClearEmitter(this);
        fh.m_2 observable = new sh.e_2<>(clearEmitter);
        fh.r_2 mainScheduler = gh.a_2.a();
        fh.r_2 ioScheduler = ai.a_2.c;

        TrackerSaveConsumer saveConsumer = new TrackerSaveConsumer(this);
        observable
            .n(mainScheduler)
            .j(ioScheduler)
            .k(saveConsumer);

        sendTrackers(trackerUrls);
    }

    /**
     * A URL already pending is ignored. In that case neither e.b nor e.c is called, so the file is
     * left untouched.
     */
    public final void addPendingTracker(String url) {
        fh.o_2<String[]> emitter = new fh.o_2<String[]>() {

            @Override
            public void d(fh.n_2<String[]> emitter) {
                String savedUrl = url;
                if (!TrackerManager.this.pendingTrackers.contains(savedUrl)) {
                    TrackerManager.this.pendingTrackers.add(savedUrl);
                    TrackerManager.this.pendingTrackers.size();
                    List<String> pending = TrackerManager.this.pendingTrackers;
                    int size = pending.size();
                    String[] values = pending.toArray(new String[size]);
                    sh.e_2.a_2 e = (sh.e_2.a_2) emitter;
                    e.b(values);
                    e.c();
                }
            }
        };

        fh.m_2 observable = new sh.e_2<>(emitter);
        fh.r_2 mainScheduler = gh.a_2.a();
        fh.r_2 ioScheduler = ai.a_2.c;

        observable.n(mainScheduler).j(ioScheduler).k(
            new kh.c_2<String[]>() {

                @Override
                public void accept(String[] trackerUrls) {
                    TrackerManager.saveFailedTrackers(TrackerManager.this, trackerUrls);
                }
            }
        );
    }

    /**
     * Callbacks are copied to an array before dispatch, so a callback may change the list while it
     * is being called.
     */
    public final void notifyCallbacks(String url) {
        Object[] callbacks = this.callbacks.toArray(new TrackerCallback[0]);
        TrackerCallback[] callbackArray = (TrackerCallback[]) callbacks;
        for (TrackerCallback callback : callbackArray) {
            callback.onTrackerFailed(url);
        }
    }

    public interface TrackerCallback {

        void onTrackerFailed(String url);

        void onTrackerSent(String url);
    }
}
