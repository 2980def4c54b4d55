package app.network;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a specified
 * {@link ByteArrayPool} to control its internal byte array.
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    /**
     * Constructs a new {@code ByteArrayOutputStream}.
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        buf = pool.getBuf(Math.max(size, 256));
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // len == 0 is a no-op, not an error. This way, we don't need to
        // special-case it.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    /**
     * On growth, asks the pool for twice the needed size. For example, count 300 plus 101 extra
     * needs 401, so 802 is requested. The old buffer is copied, then returned.
     */
    public final void ensureCapacity(int extra) {
        int newCount = count + extra;
        if (newCount <= buf.length) {
            return;
        }
        byte[] newBuf = pool.getBuf(newCount * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.returnBuf(buf);
        buf = newBuf;
    }

    @Override
    public void close() throws IOException {
        // The buffer goes back to the pool and is dropped here, so the stream must not be written
        // after close.
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf); // Return it anyway
    }
}
