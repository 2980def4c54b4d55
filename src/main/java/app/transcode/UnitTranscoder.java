package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;

/**
 * An {@link ResourceTranscoder} that returns its input as its output.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<>();

    @Nullable
    @Override
    public u_2<Z> transcode(@NonNull u_2<Z> toTranscode, @NonNull f_2 options) {
        // The same resource instance comes back, so the input is neither copied nor recycled.
        return toTranscode;
    }
}
