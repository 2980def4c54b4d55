/*
 * Glide cache Key that wraps any non-null object: the disk cache digest is fed the object's
 * toString bytes in Key.CHARSET, while equals and hashCode delegate to the object itself.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;
import text.LogMessageBuilder;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Objects that are unequal but print the same give the same disk digest, so the wrapped
        // object's toString must tell them apart.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey ? this.object.equals(((ObjectKey) o).object) : false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = LogMessageBuilder.newBuilder("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}
