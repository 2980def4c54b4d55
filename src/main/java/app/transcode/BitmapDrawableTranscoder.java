package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.engine.Resource;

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
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> data, @NonNull Options options) {
        // The options are not used; only the resources and the bitmap resource are passed on.
        return LazyBitmapDrawableResource.obtain(resources, data);
    }
}
