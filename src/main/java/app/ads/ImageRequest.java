package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.rx.scheduler.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads an ad image: from the cache (cacheDir/adflyassets) when it holds the URL, else downloaded
 * into it through a temporary file; decoded by the fetcher on loadExecutor, then set into the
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
        final File cacheDir = new File(context.getCacheDir(), "adflyassets");
        final File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
        int o;
        // The class lock keeps concurrent loads from taking the same counter value.
        synchronized (ImageRequest.class) {
            o = ++tempCounter;
        }
        // Locale.ENGLISH keeps ASCII digits on every device locale.
        final File temp = new File(cacheDir, cached.getName() + String.format(Locale.ENGLISH, ".%02d.tmp", o % 100));
        return Single.fromCallable(new Callable<File>() {
                    @Override
                    public File call() throws Exception {
                        if (cached.exists()) return cached;
                        cacheDir.mkdirs();
                        HttpRequest request = new HttpRequest(new HttpRequest.HttpRequestConfig(url));
                        HttpRequest.HttpResponse<InputStream> response = request.fetchStream();
                        if (response.code != 200) throw new Exception("image request failed: " + response.code);
                        try (InputStream in = response.body; OutputStream out = new FileOutputStream(temp)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        } finally {
                            request.cancel();
                        }
                        if (!temp.renameTo(cached)) throw new Exception("image cache write failed");
                        return cached;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.from(loadExecutor))
                .map(new io.reactivex.functions.Function<File, T>() {
                    @Override
                    public T apply(File file) throws Exception {
                        T value = fetcher.decode(context, file, width, height);
                        if (value == null) throw new Exception("image decode failed");
                        return value;
                    }
                })
                .observeOn(Schedulers.getScheduler())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T value) {
                        ImageView view = targetView == null ? null : targetView.get();
                        if (view != null) fetcher.loadInto(view, value);
                        ResultCallback<T> cb = callback == null ? null : callback.get();
                        if (cb != null) cb.onResult(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        ResultCallback<T> cb = callback == null ? null : callback.get();
                        if (cb != null) cb.onError();
                    }
                });
    }
}
