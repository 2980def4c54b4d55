/*
 * Encodes a Bitmap resource into a byte array by compressing it into memory, then wraps the bytes
 * in a BytesResource for Glide.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap} into byte[] using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * The no-argument constructor fixes the output to JPEG at quality 100, so transparency in the
     * source bitmap is not kept.
     */
    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        final Bitmap bitmap = toTranscode.get();
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // The input resource is recycled once its bytes are written, so the caller must not use it
        // after transcode returns.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
