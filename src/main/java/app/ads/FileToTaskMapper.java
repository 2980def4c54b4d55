/*
 * Turns a File into an observable whose subscription runs DiskCacheSubscriber with the
 * ImageRequest's context, width and height.
 */
package app.ads;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * The kind field picks a branch, but both branches build the same DiskCacheSubscriber, so every
 * kind behaves alike.
 */
public final class FileToTaskMapper implements Function<Object, ObservableSource<Object>> {
    public final int kind;

    public final ImageRequest holder;

    public FileToTaskMapper(ImageRequest holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final ObservableSource<Object> apply(Object param) {
        switch (kind) {
            case 0:
                ImageRequest holder = this.holder;
                File file = (File) param;
                Context ctx = holder.context;
                // Width and height are read each time apply runs, so changes made to the request
                // before a file arrives reach the subscriber.
                int maxWidth = holder.width;
                int maxHeight = holder.height;
                DiskCacheSubscriber diskCacheSubscriber = new DiskCacheSubscriber(holder, ctx, file, maxWidth, maxHeight);
                return Observable.create(diskCacheSubscriber);
            default:
                holder = this.holder;
                file = (File) param;
                ctx = holder.context;
                maxWidth = holder.width;
                maxHeight = holder.height;
                diskCacheSubscriber = new DiskCacheSubscriber(holder, ctx, file, maxWidth, maxHeight);
                return Observable.create(diskCacheSubscriber);
        }
    }
}
