/*
 * Passes a resource through unchanged, for cases where the loaded type already is the requested
 * one.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that returns its input as its output.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One shared instance serves every type, since the class keeps no state.
     */
    public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<>();

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
