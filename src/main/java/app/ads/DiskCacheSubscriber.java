/*
 * Emits the decoded form of a cached file as an Observable source. The decoding is delegated to
 * the owning ImageRequest's fetcher, using the stored context, file and two size values.
 */
package app.ads;

import android.content.Context;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DiskCacheSubscriber implements ObservableOnSubscribe<Object> {
    public final Context context;
    public final File file;
    public final ImageRequest owner;
    public final int offset;
    public final int length;

    public DiskCacheSubscriber(ImageRequest imageRequest, Context context, File file, int width, int height) {
        owner = imageRequest;
        this.context = context;
        this.file = file;
        // The width and height arguments are kept under the names offset and length and passed to
        // decode in that order.
        offset = width;
        length = height;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Runs on the subscribing thread. A null load result completes without emitting.
        Object result = owner.fetcher.decode(context, file, offset, length);
        if (result != null) {
            emitter.onNext(result);
        }
        emitter.onComplete();
    }
}
