package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources resources;

    /**
     * @param resources used to create a new {@link BitmapDrawable}
     */
    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // Kept for every later transcode call.
        this.resources = resources;
    }

    @Nullable
    @Override
    public u_2<BitmapDrawable> transcode(@NonNull u_2<Bitmap> data, @NonNull f_2 options) {
        // The options are not used; only the resources and the bitmap resource are passed on.
        return m0.e_2.b(resources, data);
    }
}
