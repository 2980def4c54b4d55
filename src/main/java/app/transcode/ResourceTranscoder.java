package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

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
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
