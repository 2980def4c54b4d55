package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that converts a {@link Drawable} into an byte[]. only Supports
 * two types: {@link BitmapDrawable} and {@link GifDrawable}. Return null if the type isn't supported.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        final Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The bare bitmap is wrapped into a new resource with the pool; the original drawable
            // resource is not what the bitmap transcoder receives.
            return bitmapTranscoder.transcode(BitmapResource.obtain(bitmap, bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The cast through Object gets past the generic type check; the instanceof test above
            // is what makes the held drawable a GifDrawable.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Object) toTranscode, options);
        }
        // Any other drawable type yields null, so callers must handle a missing result.
        return null;
    }
}
