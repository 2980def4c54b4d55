/*
 * Two instances are equal only when both the version and the wrapped key match, and hashCode
 * combines the same two values through Glide's Util.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

// Wraps another key and mixes a version number into its digest.
public final class VersionedSignature implements Key {
    public final Key key;
    public final int version;

    public VersionedSignature(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The version is appended as 4 big-endian bytes after the wrapped key's bytes; version 1
        // adds 00 00 00 01, so bumping it changes the disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VersionedSignature)) {
            return false;
        }
        VersionedSignature other = (VersionedSignature) o;
        if (this.version == other.version && this.key.equals(other.key)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
