package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d0.f_2;
import f0.u_2;

/**
 * Converts a loaded resource of one type (Z) into another (R).
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Returns a new transcoded resource, or null if the given resource could not be transcoded.
     *
     * @param toTranscode the loaded resource to decode/transcode data from
     * @return loaded resource having decoded/transcoded data
     */
    @Nullable
    u_2<R> transcode(@NonNull u_2<Z> toTranscode, @NonNull f_2 options);
}
