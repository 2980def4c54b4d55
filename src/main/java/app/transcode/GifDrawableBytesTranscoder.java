/*
 * Turns a GifDrawable resource into a BytesResource that holds the drawable's raw buffer contents,
 * leaving the input resource as it is.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    /**
     * A {@link ResourceTranscoder} to transcode {@link GifDrawable} into bytes.
     */
    public GifDrawableBytesTranscoder() {

    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        final GifDrawable drawable = resource.get();
        // Reads go through a read-only view, so this copy does not move the drawable's own buffer
        // position or limit.
        final ByteBuffer data = drawable.getBuffer().asReadOnlyBuffer();
        byte[] buffer = null;
        // the backing array is only exposed for writable buffers that have one
        final boolean wholeArray = !data.isReadOnly() && data.hasArray()
                && data.arrayOffset() == 0 && data.limit() == data.array().length;
        if (wholeArray) {
            buffer = data.array();
        } else {
            final ByteBuffer readOnlyBuffer = data.asReadOnlyBuffer();
            // The copy spans index 0 up to the view's limit. Position is reset to 0 first, so
            // bytes before the buffer's current position are included.
            buffer = new byte[readOnlyBuffer.limit()];
            readOnlyBuffer.position(0);
            readOnlyBuffer.get(buffer);
        }
        return new BytesResource(buffer);
    }
}
