/*
 * Lets Glide reread a ByteBuffer from the start. The factory wraps each buffer it is given in a
 * rewinder, and each rewindAndGet call resets the position to zero before returning the same
 * buffer.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() throws IOException {
        // Called through Buffer so the method resolves on every runtime
        ((Buffer) buffer).position(0);
        // Only the position changes and the limit stays, so after a decoder reads 100 bytes the
        // next caller again sees bytes from index 0 up to the limit.
        return buffer;
    }

    @Override 
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }
}
