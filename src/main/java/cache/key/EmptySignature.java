/*
 * A shared EMPTY instance serves as the Glide Key when no signature applies; equals and hashCode
 * are not overridden, so instances compare by identity.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

// Key that adds nothing to the digest.
public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
