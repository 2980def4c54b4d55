package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.rx.scheduler.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Loads an ad image: from the ad cache (FileCache, cacheDir/adflyassets) when it holds the URL,
 * else downloaded into it through a temporary file; decoded by the fetcher, then set into the
 * target view and reported to the callback on the main thread.
 */
public final class ImageRequest<T> {

    /**
     * One thread is shared by every request, so work handed to it from all loads runs one at a
     * time.
     */
    public static final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    public static int tempCounter = 0;
    public final int width, height;
    public final ImageLoader<T> fetcher;
    public final Context context;
    /**
     * The constructor never sets these, so they stay null until assigned; weak references keep the
     * request from holding the view or callback alive.
     */
    public WeakReference<ImageView> targetView;
    public WeakReference<ResultCallback<T>> callback;
    public final String url;

    public ImageRequest(Context context, String url, int width, int height, ImageLoader<T> fetcher) {
        // The application context is kept, never the caller's, so a request cannot hold an
        // Activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.width = width;
        this.height = height;
        this.fetcher = fetcher;
    }

    public Disposable load() {
        final FileCache cache = FileCache.getInstance(context);
        // The cached copy, decoded on the io thread; a miss or a failed read gives nothing.
        Observable<Object> firstSource = Maybe.fromCallable(new Callable<File>() {
                    @Override
                    public File call() {
                        return cache.get(url);
                    }
                }).toObservable()
                .flatMap(new FileToTaskMapper(this, 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(Observable.empty());

        int o = 0;
        // The class lock keeps concurrent loads from taking the same counter value.
        synchronized (ImageRequest.class) {
            o = ++tempCounter;
        }
        // This keeps the suffix in 0..99, e.g. the 101st load gets ".01.tmp"; the name repeats
        // every 100 loads.
        o = o % 100;
        // Locale.ENGLISH keeps ASCII digits on every device locale.
        String suffix = String.format(Locale.ENGLISH, ".%02d.tmp", o);
        String offlineCache = new File(cache.getCachePath(), FileCache.toKey(url) + suffix).getAbsolutePath();

        // The download: written to the temporary file, decoded on loadExecutor, then moved into
        // the cache.
        Observable<Object> download = Single.create(new StreamRequestTask(url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toObservable()
                .flatMap(new EventTriggerFilter(offlineCache, 0))
                .observeOn(io.reactivex.schedulers.Schedulers.from(loadExecutor))
                .flatMap(new FileToTaskMapper(this, 1))
                .doOnNext(new OfflineFileConsumer(this, offlineCache, cache));

        // The first value of the cache, else of the download, goes to the view and callback on
        // the main thread; none at all is a failure.
        return Observable.concat(firstSource, download).firstOrError()
                .observeOn(Schedulers.getScheduler())
                .subscribe(new ResultDispatcher(this, 0), new ResultDispatcher(this, 1));
    }
}
