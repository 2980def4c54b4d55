/*
 * Wraps a non-null byte array as a Glide resource whose size is the array length in bytes;
 * recycling releases nothing.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return data;
    }

    @Override 
    public int getSize() {
        return data.length;
    }

    @Override 
    public void recycle() {
    }
}
