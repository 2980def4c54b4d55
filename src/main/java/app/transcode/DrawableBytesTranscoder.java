package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;
import g0.d_2;
import q0.c_2;

/**
 * An {@link ResourceTranscoder} that converts a {@link Drawable} into an byte[]. only Supports
 * two types: {@link BitmapDrawable} and {@link c_2}. Return null if the type isn't supported.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final d_2 bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<c_2, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull d_2 bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   @NonNull ResourceTranscoder<c_2, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public u_2<byte[]> transcode(@NonNull u_2<Drawable> toTranscode, @NonNull f_2 options) {
        final Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The bare bitmap is wrapped into a new resource with the pool; the original drawable
            // resource is not what the bitmap transcoder receives.
            return bitmapTranscoder.transcode(m0.e_2.c(bitmap, bitmapPool), options);
        } else if (drawable instanceof c_2) {
            // The cast through Object gets past the generic type check; the instanceof test above
            // is what makes the held drawable a c_2.
            return gifTranscoder.transcode((u_2<c_2>) (Object) toTranscode, options);
        }
        // Any other drawable type yields null, so callers must handle a missing result.
        return null;
    }
}
