package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import cache.CacheKey;

// Key that adds nothing to the digest.
public final class EmptySignature implements CacheKey {
    /**
     * equals is not overridden, so equality is identity; use this shared instance.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
