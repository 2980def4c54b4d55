package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;
import q0.c_2;
import z0.a_2;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<c_2, byte[]> {

    /**
     * A {@link ResourceTranscoder} to transcode {@link c_2} into bytes.
     */
    public GifDrawableBytesTranscoder() {

    }

    @Nullable
    @Override
    public u_2<byte[]> transcode(@NonNull u_2<c_2> resource, @NonNull f_2 options) {
        final c_2 drawable = resource.get();
        // The read-only view is what the rest of the method reads from.
        final ByteBuffer data = drawable.c.a.a.getData().asReadOnlyBuffer();
        byte[] buffer = null;
        // the backing array is only exposed for writable buffers that have one
        final a_2.b_2 arrayWrapper;
        if (!data.isReadOnly() && data.hasArray()) {
            arrayWrapper = new a_2.b_2(data.array(), data.arrayOffset(), data.limit());
        } else {
            arrayWrapper = null;
        }
        if (arrayWrapper != null && arrayWrapper.a == 0 && arrayWrapper.b == arrayWrapper.c.length) {
            buffer = data.array();
        } else {
            // The bytes are copied from a second view, so the result holds exactly limit bytes.
            final ByteBuffer readOnlyBuffer = data.asReadOnlyBuffer();
            buffer = new byte[readOnlyBuffer.limit()];
            // Starting at zero means the copy begins at the buffer start whatever position the
            // shared buffer was left at.
            readOnlyBuffer.position(0);
            readOnlyBuffer.get(buffer);
        }
        return new n0.b_2(buffer);
    }
}
