package bytes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import protobuf.util.k_2;
import protobuf.util.p_2;
import protobuf.util.q0_2;
import protobuf.util.y0_2;

import u9.f_2;

import app.rpc2.g0_2;
import app.rpc2.u_2;

/**
 * <p>An {@link InputStream} which produces the data from a {@link q0_2}. Data
 * may be fully buffered internally.</p>
 *
 */
public final class MessageInputStream extends InputStream implements u_2, g0_2 {

    /**
     * At most one of message and bufferStream is the live source at a time. Once both are null,
     * the stream is exhausted.
     */
    public q0_2 message;
    public ByteArrayInputStream bufferStream;

    public final y0_2<?> schema;

    public MessageInputStream(q0_2 message, y0_2<?> schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int a(OutputStream outputStream) throws IOException {
        int written = 0;

        // A message that has not been read yet goes straight to outputStream, with no intermediate
        // byte buffer.
        if (message != null) {
            written = message.d();
            message.h(outputStream);
            message = null;

        } else if (bufferStream != null) {
            p_2 registry = MessageSupport.registry;
            f_2.j(bufferStream, "inputStream cannot be null!");
            f_2.j(outputStream, "outputStream cannot be null!");
            // copy the buffered bytes straight to the target
            byte[] buffer = new byte[8192];
            long total = 0L;
            while (true) {
                int read = bufferStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                total += (long) read;
            }
            written = (int) total;
            bufferStream = null;
        }
        return written;
    }

    @Override
    public int available() {
        if (message != null) {
            return message.d();
        } else if (bufferStream != null) {
            return bufferStream.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        // The first single-byte read turns the pending message into a byte buffer. This and every
        // later read is then served from that buffer.
        if (message != null) {
            bufferStream = new ByteArrayInputStream(message.e());
            message = null;
        }
        if (bufferStream != null) {
            return bufferStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {

            int size = message.d();
            // A zero from message.d() ends the stream at once with -1.
            if (size == 0) {

                message = null;
                bufferStream = null;
                return -1;

            } else if (len >= size) {

                // serialize directly into the caller's array
                Logger logger = k_2.b;
                // Writes size bytes into b starting at off and returns size, leaving the rest of b
                // untouched.
                k_2 output = new k_2.c_2(b, off, size);
                message.a(output);
                output.b();

                message = null;
                bufferStream = null;
                return size;

            } else {

                // A caller buffer smaller than size forces full buffering. This read and later
                // ones are then served from bufferStream.
                bufferStream = new ByteArrayInputStream(message.e());
                message = null;
            }
        }
        if (bufferStream != null) {
            return bufferStream.read(b, off, len);
        }
        return -1;
    }
}
