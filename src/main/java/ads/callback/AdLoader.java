package ads.callback;

import androidx.annotation.NonNull;

/**
 * Loads content of type {@code T} and hands it to a {@link LoadCallback}.
 *
 * @param <T> The type of the loaded content.
 */
public interface AdLoader<T> {

    /**
     * Starts loading and reports the result to the given callback.
     *
     * @param callback The callback that receives the result.
     */
    void load(@NonNull LoadCallback<T> callback);

    /**
     * Receives the result of a load.
     *
     * @param <T> The type of the loaded content.
     */
    interface LoadCallback<T> {
        /**
         * Receives the outcome of a load started through AdLoader.load, wrapped in an AppInfo of
         * the content type.
         */
        void onResult(AppInfo<T> result);
    }
}
