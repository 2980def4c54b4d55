/*
 * Exposes a protobuf MessageLite as an InputStream for gRPC, which can drain it straight into an
 * output stream or read it in chunks. The object moves through three states: holding the
 * unserialized message, holding a ByteArrayInputStream of its bytes after a partial read, or empty
 * with both fields null. Each method consumes whichever field is set and clears it, so the message
 * is serialized at most once and a drained stream then reads -1.
 */
package bytes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Drainable;
import io.grpc.KnownLength;

/**
 * <p>An {@link InputStream} which produces the data from a {@link MessageLite}. Data
 * may be fully buffered internally.</p>
 *
 */
public final class MessageInputStream extends InputStream implements Drainable, KnownLength {

    public MessageLite message;
    public ByteArrayInputStream bufferStream;

    public final Parser<?> schema;

    public MessageInputStream(MessageLite message, Parser<?> schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int drainTo(OutputStream outputStream) throws IOException {
        // Returns the byte count written, taken from the serialized size or the copied total; it
        // is 0 when nothing remains.
        int written = 0;

        if (message != null) {
            written = message.getSerializedSize();
            message.writeTo(outputStream);
            message = null;

        } else if (bufferStream != null) {
            Preconditions.checkNotNull(bufferStream, "inputStream cannot be null!");
            Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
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
            // Narrowing to int is exact, since the bytes came from one byte array.
            written = (int) total;
            bufferStream = null;
        }
        return written;
    }

    @Override
    public int available() {
        // Before any read the whole serialized size is available; after a partial read, only the
        // unread part of the buffer remains.
        if (message != null) {
            return message.getSerializedSize();
        } else if (bufferStream != null) {
            return bufferStream.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        if (message != null) {
            // A single-byte read forces full serialization into a buffer, which later reads keep
            // consuming.
            bufferStream = new ByteArrayInputStream(message.toByteArray());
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

            int size = message.getSerializedSize();
            // A zero from message.getSerializedSize() ends the stream at once with -1.
            if (size == 0) {

                message = null;
                bufferStream = null;
                return -1;

            } else if (len >= size) {

                // serialize directly into the caller's array
                // Writes size bytes into b starting at off and returns size, leaving the rest of b
                // untouched.
                CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
                // checkNoSpaceLeft throws if the message wrote fewer bytes than its reported size.
                message.writeTo(output);
                output.checkNoSpaceLeft();

                message = null;
                bufferStream = null;
                return size;

            } else {

                // When len is below size, the message is buffered and only len bytes are returned;
                // for example, size 100 and len 40 returns 40 now and leaves 60 for later reads.
                bufferStream = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        if (bufferStream != null) {
            // Returns up to len bytes, or -1 once the buffer is exhausted.
            return bufferStream.read(b, off, len);
        }
        return -1;
    }
}
