package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap} into byte[] using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    /**
     * Both settings are fixed by the no-argument constructor and cannot be changed afterwards.
     */
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * JPEG has no alpha channel, so transparent pixels do not survive this conversion.
     */
    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public u_2<byte[]> transcode(@NonNull u_2<Bitmap> toTranscode, @NonNull f_2 options) {
        final Bitmap bitmap = toTranscode.get();
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // The input is recycled only after compress has written every byte into the stream.
        toTranscode.recycle();
        return new n0.b_2(os.toByteArray());
    }
}
