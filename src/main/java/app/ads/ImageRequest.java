package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageRequest<T> {

    /**
     * One thread is shared by every request, so work handed to it from all loads runs one at a
     * time.
     */
    public static final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    public static int tempCounter = 0;
    public final int width, height;
    public final ImageFetcher<T> fetcher;
    public final Context context;
    /**
     * The constructor never sets these, so they stay null until assigned; weak references keep the
     * request from holding the view or callback alive.
     */
    public WeakReference<ImageView> targetView;
    public WeakReference<ResultCallback<T>> callback;
    public final String url;

    public ImageRequest(Context context, String url, int width, int height, ImageFetcher<T> fetcher) {
        // The application context is kept, never the caller's, so a request cannot hold an
        // Activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.width = width;
        this.height = height;
        this.fetcher = fetcher;
    }

    public DecoderHandle load() {

        String url5 = this.url;

        ActionDispatcher action4 = new ActionDispatcher(this, url5);
        sh.e_2 anObservable3 = new sh.e_2<>(action4);

        FileToTaskMapper arg2 = new FileToTaskMapper(this, 0);
        fh.m_2 onNext2 = anObservable3.e(arg2, false, Integer.MAX_VALUE);
        fh.m_2 task2 = onNext2.n(ai.a_2.c);
        sh.s_2 firstSource = new sh.s_2(task2, MultiFunction.THROWABLE_MAPPER, false);

        String url = this.url;
        FileCache cache = FileCache.getInstance(context);
        int o = 0;

        // The class lock keeps concurrent loads from taking the same counter value.
        synchronized (ImageRequest.class) {
            o = ++tempCounter;
        }
        // This keeps the suffix in 0..99, e.g. the 101st load gets ".01.tmp"; the name repeats
        // every 100 loads, and after int overflow o turns negative, giving e.g. ".-7.tmp".
        o = o % 100;
        // Locale.ENGLISH keeps ASCII digits on every device locale.
        String suffix = String.format(Locale.ENGLISH, ".%02d.tmp", o);
        String name = FileCache.toKey(url) + suffix;
        File cacheDir1 = cache.getCachePath();
        File file = new File(cacheDir1, name);
        String offlineCache = file.getAbsolutePath();

        url5 = this.url;
        th.a_2 arg3 = new th.a_2(new StreamRequestTask(url5));
        fh.r_2 scheduler3 = ai.a_2.c;
        fh.s_2 ofImage = arg3.g(scheduler3);
        fh.m_2 task4;
        if (ofImage instanceof nh.d_2) {
            task4 = ((nh.d_2) ofImage).b();
        } else {
            task4 = new th.j_2(ofImage);
        }

        EventTriggerFilter arg3a = new EventTriggerFilter(offlineCache, 0);
        task4 = task4.e(arg3a, false, Integer.MAX_VALUE);

        FileToTaskMapper arg4 = new FileToTaskMapper(this, 1);
        task4 = task4.e(arg4, false, Integer.MAX_VALUE);
        task4 = task4.j(new vh.d_2(loadExecutor));
        OfflineFileConsumer arg1a = new OfflineFileConsumer(this, offlineCache, cache);
        task4 = task4.d(arg1a);

        fh.p_2 result5 = firstSource;
        fh.p_2 result6 = task4;
        // result7 is never below 8.
        int result7 = Math.max(8, fh.e_2.c);

        fh.p_2 anObservable4 = fh.m_2.f(new fh.p_2[]{result5, result6});

        scheduler3 = gh.a_2.a();
        ResultDispatcher onResult2 = new ResultDispatcher(this, 0);
        ResultDispatcher onError2 = new ResultDispatcher(this, 1);
        oh.d_2 onCallback = new oh.d_2(onResult2, onError2);

        // Subscribes the merged sources; failures are reported as NullPointerExceptions
        try {
            // Any NullPointerException is rethrown unchanged; other throwables go to
            // Utils.throwIfFatal and, if not thrown there, become the cause of a new
            // NullPointerException.
            th.g_2.a_2 observer1 = new th.g_2.a_2(onCallback, scheduler3);
            try {
                sh.g_2 observer = new sh.g_2(observer1, 0L, null);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    kh.d_2 arg41 = mh.a_2.a_5;

                    if (!sh.t_2.a(anObservable4, observer, arg41)) {
                        sh.d_2 inner1 = new sh.d_2(observer, arg41, result7, false);
                        anObservable4.c(inner1);
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Utils.throwIfFatal(e);
                    zh.a_2.c(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Utils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Utils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        // The returned handle wraps onCallback.
        return new DecoderHandle(onCallback, 1);
    }

}
