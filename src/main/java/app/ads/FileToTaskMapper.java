package app.ads;

import android.content.Context;

import app.functional.ThrowingFunction;
import app.reactive.operators.CreateObservable;

import java.io.File;

/**
 * Wraps a cached File in a DiskCacheSubscriber together with the request's context, width and
 * height.
 */
public final class FileToTaskMapper implements ThrowingFunction {
    public final int kind;

    public final ImageRequest holder;

    public FileToTaskMapper(ImageRequest holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object param) {
        // Both branches build the same observable, so kind does not change the result.
        switch (kind) {
            case 0:
                ImageRequest holder = this.holder;
                File file = (File) param;
                Context ctx = holder.context;
                // Width and height are read when apply runs, so holder changes made before then
                // are used.
                int maxWidth = holder.width;
                int maxHeight = holder.height;
                DiskCacheSubscriber diskCacheSubscriber = new DiskCacheSubscriber(holder, ctx, file, maxWidth, maxHeight);
                return new CreateObservable<>(diskCacheSubscriber);
            default:
                holder = this.holder;
                file = (File) param;
                ctx = holder.context;
                maxWidth = holder.width;
                maxHeight = holder.height;
                diskCacheSubscriber = new DiskCacheSubscriber(holder, ctx, file, maxWidth, maxHeight);
                return new CreateObservable<>(diskCacheSubscriber);
        }
    }
}
